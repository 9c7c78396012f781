// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of uni.setClipboardData.
package uts.sdk.modules.DCloudUniClipboard

import io.dcloud.uts.UTSObject

open class SetClipboardDataOptions(var data: String = "", var showToast: Boolean? = true, var success: ((SetClipboardDataSuccess) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class SetClipboardDataSuccess(var errMsg: String = "setClipboardData:ok") : UTSObject()
