// Stand-in for the uni-app x runtime, written from the app's call sites.
// Promises with JS semantics on the host loop, async blocks (wrapUTSPromise/await) and timers.
package io.dcloud.uts

import io.dcloud.uniapp.host.Loop
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

@Suppress("UNCHECKED_CAST")
class UTSPromise<T> {
    private var state = 0
    private var value: Any? = null
    private var handled = false
    private val reactions = ArrayList<() -> Unit>()

    constructor(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
        try { executor({ settle(1, it) }, { settle(2, it) }) } catch (e: Throwable) { settle(2, e) }
    }

    constructor(executor: (resolve: (T) -> Unit) -> Unit) {
        try { executor { settle(1, it) } } catch (e: Throwable) { settle(2, e) }
    }

    private var locked = false
    private fun settle(s: Int, v: Any?) {
        if (locked) return
        locked = true
        if (s == 1 && v is UTSPromise<*>) {
            if (v === this) return finish(2, UTSError("Chaining cycle detected for promise"))
            Loop.microtask { v.on({ finish(1, it) }, { finish(2, it) }) }
        } else finish(s, v)
    }

    private fun finish(s: Int, v: Any?) {
        if (state != 0) return
        state = s; value = v
        val rs = reactions.toList(); reactions.clear()
        for (r in rs) Loop.microtask(r)
        if (s == 2 && !handled) Loop.post { if (!handled) System.err.println("[console.error] Uncaught (in promise) " + UTSJS.str(v)) }
    }

    fun on(onFulfilled: (Any?) -> Unit, onRejected: (Any?) -> Unit) {
        handled = true
        val r = { if (state == 1) onFulfilled(value) else onRejected(value) }
        if (state == 0) reactions.add(r) else Loop.microtask(r)
    }

    private fun <R> chain(f: ((Any?) -> Any?)?, r: ((Any?) -> Any?)?): UTSPromise<R> {
        var res: (Any?) -> Unit = {}
        var rej: (Any?) -> Unit = {}
        val p = UTSPromise<R> { a, b -> res = a as (Any?) -> Unit; rej = b }
        on({ v -> if (f == null) res(v) else try { res(f(v)) } catch (e: Throwable) { rej(e) } },
            { e -> if (r == null) rej(e) else try { res(r(e)) } catch (x: Throwable) { rej(x) } })
        return p
    }

    fun <R> then(onFulfilled: () -> R): UTSPromise<R> = chain({ onFulfilled() }, null)
    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = chain({ onFulfilled(it as T) }, null)
    fun <R> then(onFulfilled: () -> R, onRejected: () -> R): UTSPromise<R> = chain({ onFulfilled() }, { onRejected() })
    fun <R> then(onFulfilled: (T) -> R, onRejected: (Any?) -> R): UTSPromise<R> = chain({ onFulfilled(it as T) }, { onRejected(it) })
    fun <R> catch(onRejected: () -> R): UTSPromise<Any?> = chain(null, { onRejected() })
    fun <R> catch(onRejected: (Any?) -> R): UTSPromise<Any?> = chain(null, { onRejected(it) })
    fun finally(onFinally: () -> Unit): UTSPromise<T> {
        var res: (Any?) -> Unit = {}
        var rej: (Any?) -> Unit = {}
        val p = UTSPromise<T> { a, b -> res = a as (Any?) -> Unit; rej = b }
        on({ v -> try { onFinally(); res(v) } catch (e: Throwable) { rej(e) } }, { e -> try { onFinally(); rej(e) } catch (x: Throwable) { rej(x) } })
        return p
    }

    companion object {
        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { res, _ -> res(value) }
        fun resolve(): UTSPromise<Unit> = resolve(Unit)
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(reason) }
        fun <T> all(list: UTSArray<UTSPromise<T>>): UTSPromise<UTSArray<T>> = UTSPromise { res, rej ->
            val out = UTSArray<T>(list.size)
            var left = list.size
            if (left == 0) res(out)
            list.toList().forEachIndexed { i, p ->
                p.on({ v -> out[i] = v as T; if (--left == 0) res(out) }, rej)
            }
        }
    }
}

fun <T> wrapUTSPromise(block: suspend () -> T): UTSPromise<T> = UTSPromise { res, rej ->
    block.startCoroutine(Continuation(EmptyCoroutineContext) { r -> r.fold(res, rej) })
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> await(promise: UTSPromise<T>): T = suspendCoroutine { c ->
    promise.on({ c.resume(it as T) }, { c.resumeWithException(if (it is Throwable) it else UTSError(UTSJS.str(it))) })
}

@JvmName("awaitPromise")
suspend fun <T> UTSPromise<T>.await(): T = await(this)

fun setTimeout(callback: () -> Unit, ms: Number = 0): Number = Loop.setTimer(ms, false, callback)
fun setInterval(callback: () -> Unit, ms: Number = 0): Number = Loop.setTimer(ms, true, callback)
fun clearTimeout(id: Number?) = Loop.clearTimer(id)
fun clearInterval(id: Number?) = Loop.clearTimer(id)
