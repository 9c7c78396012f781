// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option and result classes of uni.showModal (answered by host.Device.answerModal).
package uts.sdk.modules.DCloudUniModal

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSObject

typealias UniShowModalFail = UniError
open class ShowModalOptions(var title: String? = null, var content: String? = null, var showCancel: Boolean? = true, var cancelText: String? = null, var cancelColor: String? = null, var confirmText: String? = null, var confirmColor: String? = null, var editable: Boolean? = false, var placeholderText: String? = null, var success: ((UniShowModalResult) -> Unit)? = null, var fail: ((UniShowModalFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class UniShowModalResult(var confirm: Boolean, var cancel: Boolean, var content: String? = null) : UTSObject()
