// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of uni.openAppAuthorizeSetting.
package uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting

import io.dcloud.uts.UTSObject

open class OpenAppAuthorizeSettingOptions(var success: ((OpenAppAuthorizeSettingSuccess) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class OpenAppAuthorizeSettingSuccess(var errMsg: String = "openAppAuthorizeSetting:ok") : UTSObject()
