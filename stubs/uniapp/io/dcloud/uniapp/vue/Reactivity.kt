// Stand-in for the uni-app x runtime, written from the app's call sites.
// Reactivity: refs, computed (re-evaluated on each read), watchers polled after every loop task, reactive-object protocol.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.host.Loop
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSObject
import io.dcloud.uts.UTSPromise

open class Ref<T>(initial: T) {
    /**
     * Any assignment, even of an equal value, marks the tree for re-render, whereas Vue triggers
     * only when the value actually changes.
     */
    open var value: T = initial
        set(v) { field = v; Vue.dirty = true }
    override fun toString() = "Ref($value)"
}

@Suppress("UNCHECKED_CAST")
class ComputedRef<T>(private val getter: () -> T) : Ref<T>(null as T) {
    /**
     * Writes are dropped silently, whereas Vue warns when a readonly computed is assigned.
     */
    override var value: T
        get() = getter()
        set(_) {}
}

fun <T> ref(value: T): Ref<T> = Ref(value)
fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> unref(r: Ref<T>): T = r.value
@Suppress("UNCHECKED_CAST")
fun <T> unref(v: T): T = if (v is Ref<*>) v.value as T else v
fun <T> toRaw(v: T): T = v

/**
 * flush is never read, so Vue's pre, post and sync timing is not imitated.
 */
class WatchOptions(var immediate: Boolean? = null, var deep: Boolean? = null, var flush: String? = null, var once: Boolean? = null)

internal class Watcher(val src: Ref<*>, val cb: (Any?, Any?) -> Unit, val deep: Boolean, val once: Boolean, val owner: ComponentInternalInstance?) {
    var last: Any? = null
    var snap: String? = null
    var active = true
    private var failed = false

    fun read(): Pair<Any?, String?>? = try {
        val v = src.value
        v to (if (deep) deepSnap(v) else null)
    } catch (e: Throwable) {
        if (!failed) { failed = true; System.err.println("[console.error] watch getter failed: $e") }
        null
    }

    fun start(immediate: Boolean) {
        val r = read()
        last = r?.first; snap = r?.second
        if (immediate) fire(last, null)
    }

    fun check(): Boolean {
        if (!active) return false
        val (v, s) = read() ?: return false
        if (if (deep) s == snap else same(v, last)) return false
        val old = last
        last = v; snap = s
        fire(v, old)
        return true
    }

    private fun fire(v: Any?, old: Any?) {
        if (once) active = false
        val prev = Vue.current
        Vue.current = owner
        try { cb(v, old) } catch (e: Throwable) { Vue.report(e) } finally { Vue.current = prev }
    }

    companion object {
        /**
         * Lists compare by contents here, so replacing a list with an equal one does not fire,
         * while Vue compares by identity.
         */
        fun same(a: Any?, b: Any?): Boolean = a === b || when (a) {
            null -> false
            is Number -> b is Number && a.toDouble() == b.toDouble()
            is String, is Boolean, is Char -> a == b
            is List<*> -> b is List<*> && a == b
            else -> false
        }
        fun deepSnap(v: Any?): String = try { JSON.stringify(v) } catch (e: Throwable) { System.identityHashCode(v).toString() }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> addWatch(source: Ref<T>, options: WatchOptions?, cb: (Any?, Any?) -> Unit) {
    val w = Watcher(source, cb, options?.deep == true, options?.once == true, Vue.current)
    Vue.watchers.add(w)
    w.start(options?.immediate == true)
}

fun <T> watch(source: Ref<T>, cb: () -> Unit, options: WatchOptions? = null) = addWatch(source, options) { _, _ -> cb() }

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@kotlin.internal.LowPriorityInOverloadResolution
fun <T> watch(source: Ref<T>, cb: (T) -> Unit, options: WatchOptions? = null) = addWatch(source, options) { v, _ -> cb(v as T) }

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@kotlin.internal.LowPriorityInOverloadResolution
fun <T> watch(source: Ref<T>, cb: (T, T) -> Unit, options: WatchOptions? = null) = addWatch(source, options) { v, o -> cb(v as T, o as T) }

fun nextTick(fn: (() -> Unit)? = null): UTSPromise<Unit> =
    UTSPromise(fun(resolve: (Unit) -> Unit, reject: (Any?) -> Unit) {
        Loop.post { try { fn?.invoke(); resolve(Unit) } catch (e: Throwable) { reject(e) } }
    })

abstract class UTSReactiveObject : UTSObject() {
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject = this
}

interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean = !__v_isReadonly
}

fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T = value
fun _tRS(raw: Any, key: String, oldValue: Any?, newValue: Any?) { Vue.dirty = true }
