// Stand-in for the uni-app x runtime, written from the app's call sites.
// Framework: the app and page components, page/app hooks, the route table and config, app start, and the page stack.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.host.Device
import io.dcloud.uniapp.runtime.UniPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Vue
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.injectHook
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.net.URLDecoder

interface IApp

open class UniAppImpl

open class Page(ins: ComponentInternalInstance, renderer: String? = null) : VueComponent(ins)
typealias BasePage = Page
open class BaseApp(ins: ComponentInternalInstance) : VueComponent(ins)

typealias OnLoadOptions = Map<String, String?>
open class OnPageScrollOptions(var scrollTop: Number)
open class OnBackPressOptions(var from: String)
open class OnLaunchOptions(var path: String = "", var query: UTSJSONObject = UTSJSONObject())
open class OnShowOptions(var path: String = "", var query: UTSJSONObject = UTSJSONObject())

fun onLoad(hook: (OnLoadOptions) -> Unit, target: Any? = null) = injectHook("load", hook, target)
fun onShow(hook: () -> Unit, target: Any? = null) = injectHook("show", hook, target)
fun onHide(hook: () -> Unit, target: Any? = null) = injectHook("hide", hook, target)
fun onPageShow(hook: () -> Unit, target: Any? = null) = injectHook("pageShow", hook, target)
fun onPageHide(hook: () -> Unit, target: Any? = null) = injectHook("hide", hook, target)
fun onReady(hook: () -> Unit, target: Any? = null) = injectHook("ready", hook, target)
fun onUnload(hook: () -> Unit, target: Any? = null) = injectHook("unload", hook, target)
fun onPageScroll(hook: (OnPageScrollOptions) -> Unit, target: Any? = null) = injectHook("pageScroll", hook, target)
fun onReachBottom(hook: () -> Unit, target: Any? = null) = injectHook("reachBottom", hook, target)
fun onPullDownRefresh(hook: () -> Unit, target: Any? = null) = injectHook("pullDownRefresh", hook, target)
fun onBackPress(hook: (OnBackPressOptions) -> Boolean?, target: Any? = null) = injectHook("backPress", hook, target)
fun onLaunch(hook: (OnLaunchOptions) -> Unit, target: Any? = null) = injectHook("launch", hook, target)
fun onAppShow(hook: (OnShowOptions) -> Unit, target: Any? = null) = injectHook("appShow", hook, target)
fun onAppHide(hook: () -> Unit, target: Any? = null) = injectHook("appHide", hook, target)
fun onLastPageBackPress(hook: () -> Unit, target: Any? = null) = injectHook("lastPageBackPress", hook, target)
fun onExit(hook: () -> Unit, target: Any? = null) = injectHook("exit", hook, target)

class UniPageMeta(var isQuit: Boolean = false, var isEntry: Boolean = false, var isTabBar: Boolean = false)
class UniPageRoute(var path: String, var component: CreateVueComponent, var meta: UniPageMeta = UniPageMeta(), var style: Map<String, Any?> = Map())

val __uniRoutes: UTSArray<UniPageRoute> = UTSArray()

object __uniConfig {
    var entryPagePath = ""
    var globalStyle: Map<String, Any?> = Map()
    var tabBar: Map<String, Any?>? = null
    var conditionUrl = ""
    var uniIdRouter: Map<String, Any?> = Map()
    var ready = false
}

fun getAppVm(): VueComponent? = Router.app?.proxy
fun getCurrentPages(): UTSArray<UniPage> = UTSArray(Router.stack)

internal object Router {
    val stack = ArrayList<UniPage>()
    var app: ComponentInternalInstance? = null

    fun ins(p: UniPage) = p.vm!!.`$`

    fun parse(url: String): Pair<String, Map<String, String?>> {
        val i = url.indexOf('?')
        val q = Map<String, String?>()
        if (i >= 0) for (kv in url.substring(i + 1).split('&')) if (kv.isNotEmpty()) {
            val j = kv.indexOf('=')
            fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
            if (j < 0) q[dec(kv)] = "" else q[dec(kv.substring(0, j))] = dec(kv.substring(j + 1))
        }
        return (if (i >= 0) url.substring(0, i) else url).trim('/') to q
    }

    fun route(path: String) = __uniRoutes.firstOrNull { it.path.trim('/') == path }

    fun open(url: String, mode: String): String? {
        val (path, q) = parse(url)
        val r = route(path) ?: return "$mode:fail page `$path` is not found"
        when (mode) {
            "navigateTo" -> stack.lastOrNull()?.let { Vue.broadcast(ins(it), "hide") }
            "redirectTo" -> stack.removeLastOrNull()?.let { unload(it) }
            else -> while (stack.isNotEmpty()) unload(stack.removeLast())
        }
        val ins = Vue.create(r.component, null, null)
        val page = UniPage(path, UTSJSONObject(q), ins.proxy)
        ins.pageOf = page
        stack.add(page)
        Device.title = null
        Vue.roots.add(ins)
        Vue.callHook(ins, "load", q)
        show(page)
        Vue.renderComponent(ins)
        Vue.runMounted()
        Vue.broadcast(ins, "ready")
        return null
    }

    fun back(delta: Int): Boolean {
        if (stack.size <= 1) return false
        repeat(delta.coerceIn(1, stack.size - 1)) { unload(stack.removeLast()) }
        Device.title = null
        show(stack.last())
        return true
    }

    private fun show(p: UniPage) { Vue.broadcast(ins(p), "show"); Vue.broadcast(ins(p), "pageShow") }

    private fun unload(p: UniPage) {
        val i = ins(p)
        Vue.broadcast(i, "unload")
        Vue.roots.remove(i)
        Vue.unmount(i)
    }

    fun reset() {
        while (stack.isNotEmpty()) unload(stack.removeLast())
        app?.let { Vue.callHook(it, "exit") }
        app = null
    }
}
