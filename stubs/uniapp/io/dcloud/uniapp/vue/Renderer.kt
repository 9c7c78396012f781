// Stand-in for the uni-app x runtime, written from the app's call sites.
// The renderer: builds component instances, re-renders mounted roots after each loop task, keeps instances and elements by place.
package io.dcloud.uniapp.vue

import io.dcloud.uniapp.host.Loop
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared.addStyle
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJSONObject
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.jvm.isAccessible

internal data class RefBind(val target: Any, val name: String?)

@Suppress("UNCHECKED_CAST")
object Vue {
    internal var current: ComponentInternalInstance? = null
    internal var rendering: ComponentInternalInstance? = null
    internal var dirty = false
    internal val watchers = ArrayList<Watcher>()
    val roots = ArrayList<ComponentInternalInstance>()
    private val mountedQ = ArrayList<ComponentInternalInstance>()
    private var flushing = false
    private val flushHook: () -> Unit = { flush() }

    fun install() { if (flushHook !in Loop.afterTask) Loop.afterTask.add(flushHook) }

    fun reset() {
        roots.toList().forEach { unmount(it) }
        roots.clear(); watchers.clear(); mountedQ.clear()
        current = null; rendering = null; dirty = false
    }

    fun report(e: Throwable) {
        val c = if (e is InvocationTargetException) e.cause ?: e else e
        System.err.println("[console.error] Uncaught $c")
        c.stackTrace.take(12).forEach { System.err.println("    at $it") }
    }

    fun flush() {
        if (flushing) return
        flushing = true
        try {
            // Stops after ten passes with no warning and leaves any remaining change for the next
            // task's flush, whereas Vue warns when updates keep triggering each other.
            for (i in 0 until 10) {
                var fired = false
                for (w in watchers.toList()) if (w.check()) fired = true
                if (i > 0 && !fired && !dirty) break
                dirty = false
                for (r in roots.toList()) if (!r.isUnmounted) renderComponent(r)
                runMounted()
            }
            watchers.removeAll { !it.active }
        } finally { flushing = false }
    }

    internal fun runMounted() {
        while (mountedQ.isNotEmpty()) {
            val q = mountedQ.toList()
            mountedQ.clear()
            q.forEach { if (!it.isUnmounted) callHook(it, "mounted") }
        }
    }

    fun camelize(s: String): String = s.replace(Regex("-(\\w)")) { it.groupValues[1].uppercase() }
    fun cap(s: String): String = s.replaceFirstChar { it.uppercaseChar() }

    fun call(f: Any?, vararg a: Any?): Any? = when (f) {
        is Modified -> call(f.handler, *a)
        is Function0<*> -> f()
        is Function1<*, *> -> (f as (Any?) -> Any?)(a.getOrNull(0))
        is Function2<*, *, *> -> (f as (Any?, Any?) -> Any?)(a.getOrNull(0), a.getOrNull(1))
        is Function3<*, *, *, *> -> (f as (Any?, Any?, Any?) -> Any?)(a.getOrNull(0), a.getOrNull(1), a.getOrNull(2))
        is Function4<*, *, *, *, *> -> (f as (Any?, Any?, Any?, Any?) -> Any?)(a.getOrNull(0), a.getOrNull(1), a.getOrNull(2), a.getOrNull(3))
        else -> null
    }

    internal fun callBy(f: KFunction<*>, args: List<Any?>): Any? {
        val m = HashMap<KParameter, Any?>()
        f.parameters.forEachIndexed { i, p -> if (i < args.size) m[p] = args[i] else if (!p.isOptional) m[p] = null }
        f.isAccessible = true
        return try { f.callBy(m) } catch (e: InvocationTargetException) { throw e.cause ?: e }
    }

    internal fun callWithArgs(f: Any?, args: Array<out Any?>): Any? {
        if (f is KFunction<*>) {
            val n = try { f.parameters.size } catch (e: Throwable) { -1 }
            if (n > args.size) try { return callBy(f, args.toList()) } catch (e: UnsupportedOperationException) {} catch (e: Error) {}
        }
        return call(f, *args)
    }

    internal fun callSlot(s: Any, props: Any?): Any? {
        val (fn, owner) = if (s is SlotFn) s.fn to s.owner else s to null
        val pr = rendering
        val pc = current
        if (owner != null) { rendering = owner; current = owner }
        try { return call(fn, props) } finally { rendering = pr; current = pc }
    }

    fun callHook(ins: ComponentInternalInstance, name: String, vararg args: Any?): Boolean {
        var r = false
        for (h in ins.hooks[name]?.toList() ?: return false) {
            val prev = current
            current = ins
            try { if (call(h, *args) == true) r = true } catch (e: Throwable) { report(e) } finally { current = prev }
        }
        return r
    }

    fun broadcast(ins: ComponentInternalInstance, name: String, vararg args: Any?): Boolean {
        var r = callHook(ins, name, *args)
        for (c in ins.children.values.toList()) if (broadcast(c, name, *args)) r = true
        return r
    }

    fun firstEl(n: VNode?): UniElement? {
        if (n == null) return null
        n.el?.let { return it }
        n.component?.let { return firstEl(it.subTree) }
        for (k in n.kids) firstEl(k)?.let { return it }
        return null
    }

    fun propOf(d: Any?, k: String): Any? = when (d) {
        is kotlin.collections.Map<*, *> -> d[k]
        is UTSJSONObject -> d[k]
        else -> null
    }

    fun create(def: CreateVueComponent, parent: ComponentInternalInstance?, vnode: VNode?): ComponentInternalInstance {
        val ins = ComponentInternalInstance(def, parent)
        ins.vnode = vnode
        val prevC = current
        val prevR = rendering
        current = ins
        rendering = ins
        try {
            val ctors = def.type.constructors
            try {
                ctors.firstOrNull { it.parameterCount == 2 }?.newInstance(ins, "") ?: ctors.first { it.parameterCount == 1 }.newInstance(ins)
            } catch (e: InvocationTargetException) { throw e.cause ?: e }
            val proxy = ins.proxy!!
            updateProps(ins, vnode)
            // data() runs before setup here, while Vue runs setup first and data() after it; no
            // beforeCreate or created hook is called either.
            proxy.`$data`.putAll(proxy.data())
            proxy.`$slots` = Map(vnode?.slots ?: emptyMap())
            val r = when (val s = def.setup) {
                is Function2<*, *, *> -> (s as (Any?, Any?) -> Any?)(proxy, SetupContext(ins))
                is Function1<*, *> -> (s as (Any?) -> Any?)(proxy)
                else -> null
            }
            if (r is Function0<*>) ins.render = r as () -> Any?
        } finally { current = prevC; rendering = prevR }
        return ins
    }

    private fun isOn(k: String) = k.length > 2 && k.startsWith("on") && (k[2].isUpperCase() || k[2] == ':')

    /**
     * No type or required check is made on props, whereas Vue warns in development about missing
     * required props and type mismatches.
     */
    fun updateProps(ins: ComponentInternalInstance, vnode: VNode?) {
        val def = ins.def ?: return
        val proxy = ins.proxy ?: return
        val decl = def.props
        val given = HashSet<String>()
        ins.attrs.clear()
        for ((k0, v) in vnode?.props ?: emptyMap()) {
            if (k0 == "key" || k0 == "ref" || k0 == "ref_key" || k0 == "ref_for") continue
            val k = if (isOn(k0)) k0 else camelize(k0)
            if (decl.containsKey(k)) {
                if (v == null) continue
                given.add(k)
                val t = propOf(decl[k], "type")
                proxy.`$props`[k] = if (v == "" && (t == "Boolean" || (t is List<*> && "Boolean" in t))) true else v
            } else if (!(isOn(k) && def.emits.keys.any { "on" + cap(camelize(it)) == k })) ins.attrs[k0] = v
        }
        ins.defaulted.removeAll(given)
        for ((k, d) in decl) if (k !in given && !(k in ins.defaulted && proxy.`$props`.containsKey(k))) {
            ins.defaulted.add(k)
            val t = propOf(d, "type")
            val dv = propOf(d, "default")
            proxy.`$props`[k] = if (dv is Function0<*> && t != "Function") dv() else dv ?: if (t == "Boolean") false else null
        }
    }

    private fun mergeProps(a: kotlin.collections.Map<String, Any?>?, b: kotlin.collections.Map<String, Any?>): kotlin.collections.Map<String, Any?> {
        val m = LinkedHashMap(a ?: emptyMap())
        for ((k, v) in b) {
            val old = m[k]
            m[k] = when {
                old == null -> v
                k == "class" -> _nC(old) + " " + _nC(v)
                k == "style" -> Map<String, Any?>().also { addStyle(it, old); addStyle(it, v) }
                isOn(k) -> fun(e: Any?) { call(old, e); call(v, e) }
                else -> v
            }
        }
        return m
    }

    fun renderComponent(ins: ComponentInternalInstance) {
        val prevR = rendering
        val prevC = current
        rendering = ins
        current = ins
        val out = try { Result.success(ins.render?.invoke() ?: ins.proxy?.`$render`()) } catch (e: Throwable) { Result.failure(e) } finally { rendering = prevR; current = prevC }
        // A render error is only printed and the last tree kept; Vue would also pass it to
        // errorCaptured hooks and the app's errorHandler.
        if (out.isFailure) { report(out.exceptionOrNull()!!); if (ins.subTree != null) return }
        val root = VNode.node(out.getOrNull()) ?: VNode(VNode.COMMENT, null, "")
        val rt = root.type
        if (ins.attrs.isNotEmpty() && ins.def?.inheritAttrs != false && ((rt is String && !rt.startsWith("#")) || rt is CreateVueComponent)) root.props = mergeProps(root.props, ins.attrs)
        val old = ins.refBinds
        ins.refBinds = ArrayList()
        val seenC = HashSet<String>()
        val seenE = HashSet<String>()
        patch(ins, root, "0", seenC, seenE)
        for (b in old) if (b !in ins.refBinds) setRef(b, null)
        for (k in ins.children.keys.toList()) if (k !in seenC) ins.children.remove(k)?.let { unmount(it) }
        ins.elements.keys.retainAll(seenE)
        ins.subTree = root
        if (!ins.isMounted) { ins.isMounted = true; mountedQ.add(ins) }
    }

    private fun patch(ins: ComponentInternalInstance, n: VNode?, path: String, seenC: HashSet<String>, seenE: HashSet<String>) {
        if (n == null) return
        val t = n.type
        if (t is CreateVueComponent) {
            seenC.add(path)
            try {
                var c = ins.children[path]
                if (c == null || c.def !== t || c.isUnmounted) {
                    c?.let { unmount(it) }
                    c = create(t, ins, n)
                    ins.children[path] = c
                } else {
                    c.vnode = n
                    updateProps(c, n)
                    c.proxy!!.`$slots` = Map(n.slots ?: emptyMap())
                }
                n.component = c
                renderComponent(c)
                bindRef(ins, n, c.proxy)
            } catch (e: Throwable) { report(e) }
            return
        }
        if (t is String) {
            if (t.startsWith("#")) return
            seenE.add(path)
            val el = ins.elements[path]?.takeIf { it.tagName == t } ?: UniElement(t).also { ins.elements[path] = it }
            el.attach(n)
            n.el = el
            bindRef(ins, n, el)
        }
        n.kids.forEachIndexed { i, k -> patch(ins, k, path + "/" + (k?.key?.let { "k$it" } ?: i.toString()), seenC, seenE) }
    }

    private fun bindRef(ins: ComponentInternalInstance, n: VNode, value: Any?) {
        val p = n.props ?: return
        val owner = n.owner ?: ins
        when (val r = p["ref"]) {
            is Ref<*> -> RefBind(r, null)
            is String -> RefBind(owner, r)
            is Function<*> -> { call(r, value); null }
            else -> null
        }?.let { setRef(it, value); ins.refBinds.add(it) }
        (p["ref_key"] as? String)?.let { if (p["ref"] !is String) RefBind(owner, it).let { b -> setRef(b, value); ins.refBinds.add(b) } }
    }

    private fun setRef(b: RefBind, v: Any?) {
        val t = b.target
        if (t is Ref<*>) { if (t.value !== v) (t as Ref<Any?>).value = v }
        else if (t is ComponentInternalInstance) { if (v == null) t.refs.remove(b.name) else t.refs[b.name!!] = v }
    }

    fun unmount(ins: ComponentInternalInstance) {
        if (ins.isUnmounted) return
        callHook(ins, "beforeUnmount")
        ins.children.values.toList().forEach { unmount(it) }
        ins.children.clear()
        ins.isUnmounted = true
        watchers.forEach { if (it.owner === ins) it.active = false }
        callHook(ins, "unmounted")
    }
}
