/*
 * Wraps the uni toast, modal and loading APIs in a Ui class that useUi creates anew on each call.
 * Toast options accept the text under three names, confirm results are reduced to an action
 * string, and tips show a modal without a cancel button.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.hideLoading as uni_hideLoading
import io.dcloud.uniapp.extapi.showLoading as uni_showLoading
import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.extapi.showToast as uni_showToast
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult
import uts.sdk.modules.DCloudUniPrompt.ShowLoadingOptions
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

// The callers name the text message, title or text.
open class ClToastOptions(
    open var message: String? = null,
    open var title: String? = null,
    open var text: String? = null,
    open var icon: String? = null,
    open var duration: Number? = null
)
// complete gets "confirm" or "cancel".
open class ClConfirmOptions(
    open var title: String,
    open var content: String,
    open var complete: (action: String) -> Unit,
    open var confirmText: String? = null,
    open var cancelText: String? = null
)

open class Ui {
    open fun showToast(options: ClToastOptions) {
        // The first non-null of message, title and text is shown, else an empty title; icon
        // defaults to "none", so no icon unless one is given.
        uni_showToast(ShowToastOptions(title = options.message ?: options.title ?: options.text ?: "", icon = options.icon ?: "none", duration = options.duration))
    }
    open fun showConfirm(options: ClConfirmOptions) {
        // complete runs only from success, so a modal that fails to open never calls it.
        uni_showModal(ShowModalOptions(title = options.title, content = options.content, confirmText = options.confirmText, cancelText = options.cancelText, success = fun(res: UniShowModalResult) {
            options.complete(if (res.confirm) "confirm" else "cancel")
        }))
    }
    // A notice with one button; the callback runs when it is confirmed.
    open fun showTips(text: String, callback: () -> Unit) {
        uni_showModal(ShowModalOptions(title = "提示", content = text, showCancel = false, success = fun(res: UniShowModalResult) {
            if (res.confirm) callback()
        }))
    }
    open fun showLoading(title: String) {
        // mask blocks touches behind the loading overlay until hideLoading runs.
        uni_showLoading(ShowLoadingOptions(title = title, mask = true))
    }
    open fun hideLoading() {
        uni_hideLoading()
    }
}
fun useUi(): Ui {
    return Ui()
}
