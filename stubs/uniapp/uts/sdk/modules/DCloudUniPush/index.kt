// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of uni.getPushClientId.
package uts.sdk.modules.DCloudUniPush

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSObject

open class GetPushClientIdOptions(var success: ((GetPushClientIdSuccess) -> Unit)? = null, var fail: ((UniError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class GetPushClientIdSuccess(var cid: String, var errMsg: String = "getPushClientId:ok") : UTSObject()
