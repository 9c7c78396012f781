// Stand-in for the uni-app x runtime, written from the app's call sites.
// Components: the descriptor read from a component's companion, instances, their public proxy, setup context and hooks.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberFunctions
import kotlin.reflect.full.memberProperties

class CreateVueComponent(val type: Class<*>, val kind: String = "component") {
    private val companion: Any? by lazy { try { type.getField("Companion").get(null) } catch (e: Exception) { null } }
    internal fun read(name: String): Any? = companion?.let { c ->
        try { c.javaClass.getMethod("get" + name.replaceFirstChar { it.uppercaseChar() }).invoke(c) } catch (e: NoSuchMethodException) { null }
    }
    internal val setup get() = read("setup")
    internal val props: kotlin.collections.Map<String, Any?> by lazy { asMap(read("props")) }
    internal val emits: kotlin.collections.Map<String, Any?> by lazy { asMap(read("emits")) }
    internal val components: kotlin.collections.Map<String, Any?> by lazy { asMap(read("components")) }
    internal val styles: kotlin.collections.Map<String, Any?> by lazy { asMap(read("styles")) }
    internal val inheritAttrs: Boolean by lazy { read("inheritAttrs") != false }
    val name: String get() = type.simpleName

    @Suppress("UNCHECKED_CAST")
    private fun asMap(v: Any?) = v as? kotlin.collections.Map<String, Any?> ?: emptyMap()
}

typealias GenericComponentInstance = ComponentInternalInstance

open class ComponentInternalInstance internal constructor(internal val def: CreateVueComponent?, internal val parent: ComponentInternalInstance?) {
    var proxy: VueComponent? = null
    val renderCache: UTSArray<Any?> = UTSArray()
    val refs: Map<String, Any?> = Map()
    val attrs: Map<String, Any?> = Map()
    internal var vnode: VNode? = null
    internal var subTree: VNode? = null
    internal var render: (() -> Any?)? = null
    internal val hooks = HashMap<String, MutableList<Any>>()
    internal val children = LinkedHashMap<String, ComponentInternalInstance>()
    internal val elements = HashMap<String, UniElement>()
    internal var refBinds = ArrayList<RefBind>()
    internal val defaulted = HashSet<String>()
    internal var isMounted = false
    internal var isUnmounted = false
    internal var pageOf: Any? = null

    fun emit(event: String, vararg args: Any?) {
        val p = vnode?.props ?: return
        val h = p["on" + Vue.cap(Vue.camelize(event))] ?: p["on" + Vue.cap(event)] ?: return
        Vue.call(h, *args)
    }
}

open class VueComponent(ins: ComponentInternalInstance) {
    val `$`: ComponentInternalInstance = ins
    val `$data`: Map<String, Any?> = Map()
    val `$props`: Map<String, Any?> = Map()
    val `$exposed`: Map<String, Any?> = Map()
    var `$slots`: Map<String, Any?> = Map()
    val `$attrs`: Map<String, Any?> get() = `$`.attrs
    val `$refs`: Map<String, Any?> get() = `$`.refs
    val `$el`: UniElement? get() = Vue.firstEl(`$`.subTree)
    val `$parent`: VueComponent? get() = `$`.parent?.proxy

    init { ins.proxy = this }

    open fun data(): kotlin.collections.Map<String, Any?> = emptyMap()
    open fun `$render`(): Any? = null
    fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)

    fun `$callMethod`(name: String, vararg args: Any?): Any? {
        val k = this::class
        k.memberFunctions.filter { it.name == name && it.parameters.size - 1 >= args.size }
            .minByOrNull { it.parameters.size }?.let { f -> return Vue.callBy(f, listOf(this) + args) }
        val e = `$exposed`[name]
        if (e != null) return Vue.callWithArgs(unref(e), args)
        @Suppress("UNCHECKED_CAST")
        (k.memberProperties.firstOrNull { it.name == name } as? KProperty1<Any, *>)?.get(this)?.let { return Vue.callWithArgs(it, args) }
        throw IllegalStateException("\$callMethod: no method $name on ${k.simpleName}")
    }
}

open class SlotData

class SetupContext internal constructor(private val ins: ComponentInternalInstance) {
    val expose: (kotlin.collections.Map<String, Any?>) -> Unit = { m -> ins.proxy?.`$exposed`?.putAll(m) }
    fun emit(event: String, vararg args: Any?) = ins.emit(event, *args)
    val attrs: Map<String, Any?> get() = ins.attrs
    val slots: Map<String, Any?> get() = ins.proxy?.`$slots` ?: Map()
}

fun getCurrentInstance(): ComponentInternalInstance? = Vue.current
val currentInstance: ComponentInternalInstance?
    @JvmName("currentInstanceValue") get() = Vue.current

internal fun hookTarget(target: Any?): ComponentInternalInstance? = when (target) {
    is ComponentInternalInstance -> target
    is VueComponent -> target.`$`
    else -> Vue.current
}

fun injectHook(name: String, hook: Any, target: Any? = null) {
    hookTarget(target)?.hooks?.getOrPut(name) { ArrayList() }?.add(hook)
}

fun onMounted(hook: () -> Unit, target: Any? = null) = injectHook("mounted", hook, target)
fun onUnmounted(hook: () -> Unit, target: Any? = null) = injectHook("unmounted", hook, target)
fun onBeforeMount(hook: () -> Unit, target: Any? = null) = injectHook("beforeMount", hook, target)
fun onBeforeUnmount(hook: () -> Unit, target: Any? = null) = injectHook("beforeUnmount", hook, target)
fun onUpdated(hook: () -> Unit, target: Any? = null) = injectHook("updated", hook, target)
