/*
 * Builds page URLs and hands them to the uni route API. push turns a path or url plus a query
 * object into an encoded link and picks reLaunch, redirectTo or navigateTo; to, login and back
 * wrap push or navigateBack, and getPages and path read the page stack. One shared Router is
 * exposed as router and through getRouter.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.navigateTo
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.redirectTo
import io.dcloud.uniapp.framework.getCurrentPages
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.net.URLEncoder
import uts.sdk.modules.DCloudUniRoute.NavigateBackOptions
import uts.sdk.modules.DCloudUniRoute.NavigateToOptions
import uts.sdk.modules.DCloudUniRoute.ReLaunchOptions
import uts.sdk.modules.DCloudUniRoute.RedirectToOptions

/**
 * The callers name the same options differently: path or url for the page, mode, type or method
 * for how to go ("navigateTo" when none, "redirectTo", "reLaunch"), query or data for the query.
 */
open class PushOptions(
    open var path: String? = null,
    open var mode: String? = null,
    open var url: String? = null,
    open var type: String? = null,
    open var method: String? = null,
    open var data: UTSJSONObject? = null,
    open var query: UTSJSONObject? = null,
    open var animationType: String? = null
)

open class Router {
    open fun push(options: PushOptions) {
        var url = options.path ?: options.url ?: return
        // Strings are encoded as they are and other values as JSON, and + becomes %20 so spaces
        // survive; {id: 3, q: "a b"} gives id=3&q=a%20b.
        val query = (options.query ?: options.data)?.utsEntries()?.joinToString("&") { (k, v) ->
            k + "=" + URLEncoder.encode(if (v is String) v else JSON.stringify(v), "UTF-8").replace("+", "%20")
        }
        // A url that already has a ? gets the query joined with &.
        if (!query.isNullOrEmpty()) url += (if (url.contains("?")) "&" else "?") + query
        // mode wins over type and type over method; any other value, or none, navigates.
        when (options.mode ?: options.type ?: options.method) {
            "reLaunch" -> reLaunch(ReLaunchOptions(url = url))
            "redirectTo" -> redirectTo(RedirectToOptions(url = url))
            else -> navigateTo(NavigateToOptions(url = url, animationType = options.animationType))
        }
    }
    open fun to(path: String) {
        this.push(PushOptions(path))
    }
    open fun back(options: BackOptions? = null) {
        navigateBack(NavigateBackOptions(delta = options?.delta ?: 1, animationType = options?.animationType))
    }
    // The page stack, oldest first, each with its path ("/pages/chat/main").
    open fun getPages(): UTSArray<Page> {
        return getCurrentPages().map(fun(page): Page {
            return Page(path = "/" + page.route)
        })
    }
    open fun path(): String {
        return this.getPages().lastOrNull()?.path ?: ""
    }
    /**
     * Relaunches to the login page, leaving no earlier page to go back to.
     */
    open fun login() {
        this.push(PushOptions("/pages/login/index", "reLaunch"))
    }
}
val router = Router()
@JvmName("getRouterFunction")
fun getRouter(): Router {
    return router
}
