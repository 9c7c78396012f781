// Stand-in for the uni-app x runtime, written from the app's call sites.
// Navigation APIs over the framework's page stack; each runs as its own loop task, like the async original.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.Router
import io.dcloud.uniapp.host.Loop
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniRoute.NavigateBackOptions
import uts.sdk.modules.DCloudUniRoute.NavigateToOptions
import uts.sdk.modules.DCloudUniRoute.ReLaunchOptions
import uts.sdk.modules.DCloudUniRoute.RedirectToOptions

private fun nav(api: String, success: ((Any) -> Unit)?, fail: ((Any) -> Unit)?, complete: ((Any) -> Unit)?, act: () -> String?) = Loop.post {
    val err = act()
    val res = _uO("errMsg" to (err ?: "$api:ok"))
    if (err == null) success?.invoke(res) else { System.err.println("[console.error] $err"); fail?.invoke(res) }
    complete?.invoke(res)
}

fun navigateTo(options: NavigateToOptions) = nav("navigateTo", options.success, options.fail, options.complete) { Router.open(options.url, "navigateTo") }
fun redirectTo(options: RedirectToOptions) = nav("redirectTo", options.success, options.fail, options.complete) { Router.open(options.url, "redirectTo") }
fun reLaunch(options: ReLaunchOptions) = nav("reLaunch", options.success, options.fail, options.complete) { Router.open(options.url, "reLaunch") }
fun navigateBack(options: NavigateBackOptions? = null) = nav("navigateBack", options?.success, options?.fail, options?.complete) {
    if (Router.back(options?.delta?.toInt() ?: 1)) null else "navigateBack:fail cannot navigate back at first page."
}
