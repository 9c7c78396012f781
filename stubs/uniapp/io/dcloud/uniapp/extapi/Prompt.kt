// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni's toast, loading, modal, navigation-bar title and global event bus, shown through host.Device.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.framework.extapi.SetNavigationBarTitleOptions
import io.dcloud.uniapp.host.Device
import io.dcloud.uniapp.host.Loop
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

internal fun <R> settle(r: R, success: ((R) -> Unit)?, complete: ((Any) -> Unit)?) = Loop.post { success?.invoke(r); complete?.invoke(r ?: Unit) }
internal fun failed(e: UniError, fail: ((UniError) -> Unit)?, complete: ((Any) -> Unit)?) = Loop.post { fail?.invoke(e); complete?.invoke(e) }
internal fun ok(api: String): Any = _uO("errMsg" to "$api:ok")

private var toastSeq = 0
fun showToast(options: ShowToastOptions) {
    val n = ++toastSeq
    Device.toast = options.title; Device.loading = null; Device.shown += "toast: ${options.title}"
    Loop.setTimer(options.duration ?: 1500, false) { if (n == toastSeq) Device.toast = null }
    settle(ok("showToast"), options.success, options.complete)
}
fun showLoading(options: ShowLoadingOptions) {
    toastSeq++; Device.toast = null; Device.loading = options.title; Device.shown += "loading: ${options.title}"
    settle(ok("showLoading"), options.success, options.complete)
}
fun hideLoading() { Device.loading = null }
fun showModal(options: ShowModalOptions) { Device.modal = options }
fun uni_showToast(options: ShowToastOptions) = showToast(options)
fun uni_showLoading(options: ShowLoadingOptions) = showLoading(options)
fun uni_hideLoading() = hideLoading()

fun setNavigationBarTitle(options: SetNavigationBarTitleOptions) {
    Device.title = options.title; Device.shown += "title: ${options.title}"
    settle(ok("setNavigationBarTitle"), options.success, options.complete)
}

fun `$on`(eventName: String, callback: Function<*>) { Device.events.getOrPut(eventName) { mutableListOf() } += callback }
fun `$off`(eventName: String, callback: Function<*>) { Device.events[eventName]?.removeAll { it === callback } }
@Suppress("UNCHECKED_CAST")
fun `$emit`(eventName: String, vararg args: Any?) {
    Device.events[eventName]?.toList()?.forEach {
        when (it) {
            is Function0<*> -> it()
            is Function1<*, *> -> (it as (Any?) -> Any?)(args.getOrNull(0))
            is Function2<*, *, *> -> (it as (Any?, Any?) -> Any?)(args.getOrNull(0), args.getOrNull(1))
        }
    }
}
