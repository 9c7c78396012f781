// Stand-in for the uni-app x runtime, written from the app's call sites.
// Render helpers: the VNode tree built by render functions, slots, lists, modifiers, ref write-back, props/style normalisers.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

object Fragment

open class VNode internal constructor(val type: Any?, props: kotlin.collections.Map<String, Any?>?, val children: Any?, internal val slots: kotlin.collections.Map<String, Any?>? = null) {
    var props: kotlin.collections.Map<String, Any?>? = props
        internal set
    internal val owner: ComponentInternalInstance? = Vue.rendering
    val key: Any? get() = props?.get("key")
    var el: UniElement? = null
        internal set
    var component: ComponentInternalInstance? = null
        internal set
    internal val kids: List<VNode?> by lazy {
        when {
            children == null || type == TEXT || type == COMMENT -> emptyList()
            children is List<*> -> children.map { node(it) }
            else -> listOf(node(children))
        }
    }
    val text: String? get() = if (type == TEXT) children as String else null

    internal companion object {
        const val TEXT = "#text"
        const val COMMENT = "#comment"
        fun node(x: Any?): VNode? = when (x) {
            null -> null
            is VNode -> x
            is List<*> -> VNode(Fragment, null, x)
            else -> VNode(TEXT, null, _tD(x))
        }
    }
}

fun _cE(type: Any, props: kotlin.collections.Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, children)

fun _cV(type: Any?, props: kotlin.collections.Map<String, Any?>? = null, slots: kotlin.collections.Map<String, Any?>? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type, props, null, slots)

fun _cC(text: String, asBlock: Boolean = false): VNode = VNode(VNode.COMMENT, null, text)

fun resolveEasyComponent(name: String, comp: CreateVueComponent): Any? = comp

fun resolveComponent(name: String): Any {
    var i = Vue.rendering
    // Walks up through the parents' local registrations, whereas Vue looks only at the current
    // component's own registrations and then the app's global ones, and warns before falling back
    // to the name.
    while (i != null) {
        val c = i.def?.components ?: emptyMap()
        (c[name] ?: c[Vue.camelize(name)] ?: c[Vue.cap(Vue.camelize(name))])?.let { return it }
        i = i.parent
    }
    return name
}

internal class SlotFn(val fn: Function<*>, val owner: ComponentInternalInstance?)

fun withSlotCtx(fn: () -> Any?): Any = SlotFn(fn, Vue.rendering)
fun <T> withScopedSlotCtx(fn: (T) -> Any?): Any = SlotFn(fn, Vue.rendering)

fun renderSlot(slots: kotlin.collections.Map<String, Any?>, name: String, props: Any? = null, fallback: (() -> Any?)? = null): Any {
    val s = slots[name]
    var out = if (s != null) Vue.callSlot(s, props) else null
    if (out == null || (out is List<*> && out.all { it == null || (it is VNode && it.type == VNode.COMMENT) })) out = fallback?.invoke()
    return VNode(Fragment, null, out)
}

fun createSlots(slots: kotlin.collections.Map<String, Any?>, dynamic: UTSArray<*>): Map<String, Any?> {
    val m = Map<String, Any?>(slots)
    fun add(x: Any?) {
        when (x) {
            is List<*> -> x.forEach { add(it) }
            is kotlin.collections.Map<*, *> -> m[x["name"].toString()] = x["fn"]
            is UTSJSONObject -> m[x["name"].toString()] = x["fn"]
        }
    }
    dynamic.toList().forEach { add(it) }
    return m
}

object RenderHelpers {
    fun <T> renderList(src: UTSArray<T>?, fn: (T, Number, Number?, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        src?.toList()?.forEachIndexed { i, v -> out.add(fn(v, i, i, null)) }
        return out
    }
    fun renderList(src: Number, fn: (Number, Number, Number?, Any?) -> Any?): UTSArray<Any?> {
        val out = UTSArray<Any?>()
        for (i in 0 until src.toInt()) out.add(fn(i + 1, i, i, null))
        return out
    }
}

class Modified internal constructor(val handler: Any, val modifiers: List<String>)

/**
 * Modifiers are only recorded, and Vue.call invokes the handler directly, so guards such as stop,
 * prevent or key filters never run, unlike Vue's withModifiers.
 */
fun withModifiers(handler: Any, modifiers: UTSArray<String>): Any = Modified(handler, modifiers.toList())

@Suppress("UNCHECKED_CAST")
fun trySetRefValue(ref: Any?, value: Any?) { if (ref is Ref<*> && ref !is ComputedRef<*>) (ref as Ref<Any?>).value = value }

@Suppress("UNCHECKED_CAST")
fun setRefValue(target: MutableMap<String, Any?>, key: String, value: Any?) {
    val r = target[key]
    if (r is Ref<*>) (r as Ref<Any?>).value = value else target[key] = value
}

inline fun <reified T> UTSArray<T>.toTypedArray(): Array<T> = Array(size) { this[it] }

private fun platformAny() = java.lang.reflect.Array.get(arrayOf<Any>(0), 0)
@Suppress("UNCHECKED_CAST")
private fun <T> flex2(m: Any?, x: T) = m as Map<String, Map<String, T>>
@Suppress("UNCHECKED_CAST")
private fun <T> flex3(m: Any?, x: T) = m as Map<String, Map<String, Map<String, T>>>

fun _nP(props: kotlin.collections.Map<String, Any?>) = flex2(Map(props), platformAny())

@Suppress("UNCHECKED_CAST")
fun _nCS(styles: UTSArray<out kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any?>>>>, appStyles: UTSArray<*>? = null) =
    flex3(Map<String, Any?>().also { m ->
        appStyles?.toList()?.forEach { (it as? kotlin.collections.Map<String, Any?>)?.let { s -> m.putAll(s) } }
        styles.toList().forEach { m.putAll(it) }
    }, platformAny())

fun <V> _pS(style: Map<String, V>): Map<String, Map<String, V>> = Map<String, Map<String, V>>().also { it[""] = style }

fun _nE(): Map<String, Any?> = Map()
