// Stand-in for the uni-app x runtime, written from the app's call sites.
// The console: the phone's screen and touch. Starts the app, prints the current page as a tree, and reads commands.
package io.dcloud.uniapp.host

import io.dcloud.uniapp.appframe.AppConfig
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.framework.IApp
import io.dcloud.uniapp.framework.OnBackPressOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.framework.__uniRoutes
import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.Modified
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.Vue
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJS
import uts.sdk.modules.DCloudUniRoute.NavigateToOptions
import java.io.File
import java.net.URLClassLoader
import java.lang.reflect.InvocationTargetException

class Console private constructor() {
    private class N(val el: UniElement, val v: VNode, val parent: N?) {
        val kids = ArrayList<N>()
        val text = StringBuilder()
        fun props() = v.props ?: emptyMap()
        fun labels() = listOf(text.toString().trim(), el.value, props()["placeholder"]?.toString() ?: "", props()["src"]?.toString() ?: "").filter { it.isNotEmpty() }
        fun all(): List<N> = listOf(this) + kids.flatMap { it.all() }
    }

    private var last = ""
    private val notes = ArrayList<String>()
    var closed = false
        private set

    companion object {
        private const val HELP = """commands: show | tap T | press T | type T TEXT | confirm T | touch start|move|end T X Y
  scroll N | scroll bottom | scroll top|bottom|N T | back | go /pages/x?a=1 | wait MS
  modal ok|cancel | pick FILE... | record FILE | deny|allow PERMISSION | quit
  T = text on screen (exact, else contained) or .class, optionally "#N" for the Nth match; quote texts with spaces in type/touch"""
        private val INPUTS = setOf("input", "textarea")
        private val SCROLLERS = setOf("scroll-view", "list-view", "waterfall", "nested-scroll-body")

        @JvmStatic
        fun start(storageFile: Any? = null): Console {
            Router.reset()
            Vue.reset()
            Loop.reset()
            Device.reset()
            __uniRoutes.clear()
            Device.storageFile = when (storageFile) { null -> null; is File -> storageFile; else -> File(storageFile.toString()) }
            Vue.install()
            val entry = System.getProperty("uniapp.entry", "uni.UNIC03C17A.IndexKt")
            val loader = AppLoader()
            // The app's build config (name, appid, versions) sits beside its entry, as on a phone.
            Device.appConfig = Class.forName(entry.substringBeforeLast('.') + ".UniAppConfig", true, loader).getConstructor().newInstance() as AppConfig
            Loop.post {
                try { Class.forName(entry, true, loader).getMethod("main", IApp::class.java).invoke(null, object : IApp {}) } catch (e: InvocationTargetException) { throw e.cause ?: e }
            }
            Loop.runUntilIdle()
            return Console().also { it.last = it.screen() }
        }
    }

    fun run(command: String): String {
        val out = StringBuilder()
        val cmd = command.trim()
        // Commands joined by " ; " are given at once, before the app reacts (a quick double tap).
        for (c in cmd.split(" ; ")) try { exec(c.trim())?.let { out.appendLine(it) } } catch (e: Exception) { out.appendLine("error: ${e.message}") }
        Loop.runUntilIdle()
        notes.forEach { out.appendLine(it) }
        notes.clear()
        val s = screen()
        if (closed) out.appendLine("(app closed)") else if (s != last || cmd == "show") out.append(s) else out.appendLine("(screen unchanged)")
        last = s
        Device.shown.forEach { out.appendLine(it) }
        Device.shown.clear()
        return out.toString()
    }

    fun quit() {
        if (closed) return
        closed = true
        Loop.post { Router.reset() }
        Loop.runUntilIdle(2_000)
    }

    fun screen(): String {
        val top = Router.stack.lastOrNull() ?: return "(no page open)\n"
        val sb = StringBuilder()
        val title = Device.title ?: Router.route(top.route)?.style?.get("navigationBarTitleText")?.toString()
        sb.appendLine("== /${top.route}" + (if (title.isNullOrEmpty()) "" else "  \"$title\"") + " ==")
        roots().forEach { print(it, 0, sb) }
        Device.modal?.let { sb.appendLine("[modal] ${it.title ?: ""} / ${it.content ?: ""}  (modal ok|cancel)") }
        Device.toast?.let { sb.appendLine("[toast] $it") }
        Device.loading?.let { sb.appendLine("[loading] $it") }
        return sb.toString()
    }

    private fun roots(): List<N> {
        val top = Router.stack.lastOrNull() ?: return emptyList()
        val out = ArrayList<N>()
        build(Router.ins(top).subTree, null, out)
        return out
    }

    // display:none or visibility:hidden inline, or display:none through a class of the owning component's styles (which include the app's)
    private fun hidden(v: VNode): Boolean {
        if ((_nS(v.props?.get("style")) as Map<*, *>).let { it["display"] == "none" || it["visibility"] == "hidden" }) return true
        val st = v.owner?.def?.styles ?: return false
        return _nC(v.props?.get("class")).split(" ").any { ((st[it] as? Map<*, *>)?.get("") as? Map<*, *>)?.get("display") == "none" }
    }

    private fun build(v: VNode?, parent: N?, out: MutableList<N>) {
        if (v == null) return
        val c = v.component
        val el = v.el
        when {
            c != null -> build(c.subTree, parent, out)
            el != null -> {
                if (hidden(v)) return
                val n = N(el, v, parent)
                if (parent == null) out.add(n) else parent.kids.add(n)
                if (el.tagName == "rich-text") n.text.append(v.props?.get("nodes")?.toString()?.replace(Regex("<[^>]*>"), "") ?: "")
                v.kids.forEach { build(it, n, out) }
            }
            v.text != null -> parent?.text?.append(v.text)
            else -> v.kids.forEach { build(it, parent, out) }
        }
    }

    private fun marks(n: N): String {
        val p = n.props()
        val m = ArrayList<String>()
        if ("onClick" in p || "onTap" in p) m += "tap"
        if ("onLongpress" in p || "onLongtap" in p) m += "press"
        if (p.keys.any { it.startsWith("onTouch") }) m += "touch"
        if ("onConfirm" in p) m += "confirm"
        if ("onScrolltolower" in p || "onRefresherrefresh" in p) m += "scroll"
        return if (m.isEmpty()) "" else m.joinToString(",", " [", "]")
    }

    private fun print(n: N, depth: Int, sb: StringBuilder) {
        val tag = n.el.tagName
        if ((tag == "view" || tag == "text") && n.text.isBlank() && marks(n).isEmpty() && n.kids.size <= 1) { n.kids.forEach { print(it, depth, sb) }; return }
        sb.append("  ".repeat(depth)).append(tag)
        n.el.classList.filter { "bracket" !in it && "colon" !in it }.forEach { sb.append('.').append(it) }
        val t = n.text.toString().trim()
        if (t.isNotEmpty()) sb.append(" \"").append(t.replace("\n", "\\n")).append('"')
        val p = n.props()
        if (tag in INPUTS) {
            sb.append(" value=\"").append(n.el.value).append('"')
            p["placeholder"]?.let { sb.append(" placeholder=\"").append(it).append('"') }
        }
        for (a in listOf("src", "checked", "disabled", "scroll-into-view")) p[a]?.let { if (it != false && it != "") sb.append(' ').append(a).append('=').append(it) }
        sb.append(marks(n)).append('\n')
        n.kids.forEach { print(it, depth + 1, sb) }
    }

    private fun tokens(s: String) = Regex("\"([^\"]*)\"|(\\S+)").findAll(s).toList()
    private fun args(s: String): List<String> = tokens(s).map { it.groupValues[1].ifEmpty { it.groupValues[2] } }

    private fun find(target: String): N {
        var t = target.trim()
        var idx = 1
        Regex("^(.*?)\\s*#(\\d+)$").find(t)?.let { t = it.groupValues[1]; idx = it.groupValues[2].toInt() }
        t = t.removeSurrounding("\"")
        require(t.isNotEmpty()) { "no target given" }
        val all = roots().flatMap { it.all() }
        val m = if (t.startsWith(".")) t.substring(1).split('.').let { cs -> all.filter { n -> cs.all { it in n.el.classList } } }
        else all.filter { n -> n.labels().any { it == t } }.ifEmpty { all.filter { n -> n.labels().any { t in it } } }
        return m.getOrNull(idx - 1) ?: throw IllegalArgumentException("no match for \"$target\"" + if (m.isNotEmpty()) " (${m.size} matches)" else "")
    }

    private fun dispatch(target: N, names: List<String>, ev: UniEvent): String? {
        fun handles(n: N) = names.any { it in n.props() }
        // An empty absolutely placed sibling with a handler lies over the target and takes the touch.
        val start = if (generateSequence(target) { it.parent }.any(::handles)) target
            else target.parent?.kids?.firstOrNull { it !== target && "absolute" in it.el.classList && it.text.isBlank() && it.kids.isEmpty() && handles(it) } ?: target
        val chain = generateSequence(start) { it.parent }.toList()
        if (chain.none(::handles)) return "nothing handles ${names.first().removePrefix("on").lowercase()} there"
        ev.target = start.el
        Loop.post {
            for (n in chain) {
                ev.currentTarget = n.el
                var stop = false
                for (name in names) n.props()[name]?.let { h -> Vue.call(h, ev); if (h is Modified && "stop" in h.modifiers) stop = true }
                if (stop || ev.stopped) break
            }
        }
        return null
    }

    private fun fireOn(n: N, name: String, ev: Any?): Boolean {
        val h = n.props()[name] ?: return false
        Loop.post { Vue.call(h, ev) }
        return true
    }

    // A tap or typing moves the focus to an input: the one that had it blurs, the new one focuses.
    private var focused: N? = null
    private fun focus(n: N) {
        if (focused?.el === n.el) return
        focused?.let { fireOn(it, "onBlur", UniInputBlurEvent("blur", UniInputEventDetail(it.el.value))) }
        focused = n
        fireOn(n, "onFocus", UniInputFocusEvent("focus", UniInputEventDetail(n.el.value)))
    }

    private fun input(target: String): N {
        val n = find(target)
        return if (n.el.tagName in INPUTS) n else n.all().firstOrNull { it.el.tagName in INPUTS } ?: n
    }

    private fun scroller(n: N): N =
        generateSequence(n) { it.parent }.firstOrNull { it.el.tagName in SCROLLERS } ?: n.all().firstOrNull { it.el.tagName in SCROLLERS } ?: n

    private fun exec(line: String): String? {
        val verb = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (verb) {
            "", "show" -> {}
            "help" -> return HELP
            "tap", "click" -> { val n = find(rest); if (n.el.tagName in INPUTS) focus(n)
                // A disabled button takes no tap.
                if (generateSequence(n) { it.parent }.any { it.el.tagName == "button" && it.props()["disabled"] == true }) return "the button is disabled"
                return dispatch(n, listOf("onClick", "onTap"), UniPointerEvent("click")).takeIf { n.el.tagName !in INPUTS } }
            "press" -> return dispatch(find(rest), listOf("onLongpress", "onLongtap"), UniPointerEvent("longpress"))
            "type" -> {
                val t = tokens(rest).firstOrNull() ?: throw IllegalArgumentException("usage: type TARGET TEXT")
                val n = input(t.groupValues[1].ifEmpty { t.groupValues[2] })
                val text = rest.substring(t.range.last + 1).trim().removeSurrounding("\"")
                focus(n)
                Loop.post {
                    n.el.value = text
                    n.props()["onInput"]?.let { Vue.call(it, UniInputEvent("input", UniInputEventDetail(text))) }
                    n.props()["onUpdate:modelValue"]?.let { Vue.call(it, text) }
                }
            }
            "confirm" -> {
                val n = input(rest)
                val done = fireOn(n, "onConfirm", UniInputConfirmEvent("confirm", UniInputEventDetail(n.el.value)))
                // The enter key closes the keyboard: the input loses the focus.
                if (focused?.el === n.el) { focused = null; if (fireOn(n, "onBlur", UniInputBlurEvent("blur", UniInputEventDetail(n.el.value)))) return null }
                if (!done) return "nothing handles confirm there"
            }
            "touch" -> {
                val a = args(rest)
                require(a.size >= 4 && a[0] in setOf("start", "move", "end", "cancel")) { "usage: touch start|move|end TARGET X Y" }
                val x = UTSJS.num(a[a.size - 2].toDouble())
                val y = UTSJS.num(a.last().toDouble())
                val pt = UTSArray<UniTouch>().also { it.add(UniTouch(0, x, y)) }
                return dispatch(find(a.subList(1, a.size - 2).joinToString(" ")), listOf("onTouch" + a[0], "onTouch" + a[0].replaceFirstChar { it.uppercaseChar() }), UniTouchEvent("touch" + a[0], pt))
            }
            "scroll" -> return scroll(args(rest))
            "back" -> Loop.post { back() }
            "go" -> {
                require(Router.route(Router.parse(rest).first) != null) { "no page ${rest.substringBefore('?')}" }
                Loop.post { navigateTo(NavigateToOptions(url = rest)) }
            }
            "wait" -> Loop.advance(rest.toDouble().toLong())
            "modal" -> {
                if (Device.modal == null) return "no modal open"
                Device.answerModal(rest != "cancel")
            }
            "pick" -> Device.pick(args(rest))
            "record" -> Device.record(rest)
            "deny" -> Device.denied += rest
            "allow" -> Device.denied -= rest
            "quit", "exit" -> quit()
            else -> return "unknown command: $verb\n$HELP"
        }
        return null
    }

    private fun scroll(a: List<String>): String? {
        require(a.isNotEmpty()) { "usage: scroll N | scroll top|bottom [TARGET]" }
        val top = Router.stack.lastOrNull() ?: return "no page"
        if (a.size == 1) {
            val ins = Router.ins(top)
            if (a[0] == "bottom") Loop.post { Vue.broadcast(ins, "reachBottom") }
            else { val y = UTSJS.num(a[0].toDouble()); Loop.post { Vue.broadcast(ins, "pageScroll", OnPageScrollOptions(y)) } }
            return null
        }
        val n = scroller(find(a.drop(1).joinToString(" ")))
        val p = n.props()
        val h = p["scroll-height"] as? Number ?: 2000
        val y = when (a[0]) { "top" -> 0; "bottom" -> h; else -> UTSJS.num(a[0].toDouble()) }
        n.el.scrollTop = y
        fireOn(n, "onScroll", UniScrollEvent("scroll", UniScrollEventDetail(y, 0, h, 375, 0, y)))
        when (a[0]) {
            "top" -> {
                val on = p["refresher-enabled"] ?: p["refresherEnabled"]
                if (on != null && on != false) {
                    fireOn(n, "onRefresherpulling", UniRefresherEvent("refresherpulling", UniRefresherEventDetail(80)))
                    if (!fireOn(n, "onRefresherrefresh", UniRefresherEvent("refresherrefresh", UniRefresherEventDetail(80)))) return "nothing handles refresh there"
                } else fireOn(n, "onScrolltoupper", UniScrollEvent("scrolltoupper", UniScrollEventDetail(0)))
            }
            "bottom" -> if (!fireOn(n, "onScrolltolower", UniScrollEvent("scrolltolower", UniScrollEventDetail(y)))) return "nothing handles scrolltolower there"
        }
        return null
    }

    private fun back() {
        val top = Router.stack.lastOrNull() ?: return
        if (Vue.broadcast(Router.ins(top), "backPress", OnBackPressOptions("backbutton"))) return
        if (Router.back(1)) return
        val app = Router.app
        if (app?.hooks?.containsKey("lastPageBackPress") == true) Vue.callHook(app, "lastPageBackPress") else notes += "(first page: back would leave the app)"
    }
}

// Each start loads the app's own classes (package uni.*) afresh, as a new app process would, so
// its top-level state (the store, the user) starts from storage again; the runtime is shared.
private class AppLoader : URLClassLoader(arrayOf(Console::class.java.protectionDomain.codeSource.location), Console::class.java.classLoader) {
    override fun loadClass(name: String, resolve: Boolean): Class<*> =
        if (!name.startsWith("uni.")) super.loadClass(name, resolve)
        else synchronized(getClassLoadingLock(name)) { findLoadedClass(name) ?: findClass(name) }
}

fun main(args: Array<String>) {
    val c = Console.start(System.getProperty("uniapp.storage", "./.uniapp-storage.json"))
    print(c.run("show"))
    while (!c.closed) {
        print("> ")
        System.out.flush()
        val line = readLine() ?: break
        print(c.run(line))
    }
    c.quit()
}
