// Stand-in for the uni-app x runtime, written from the app's call sites.
// Result of uni.getAppBaseInfo.
package uts.sdk.modules.DCloudUniGetAppBaseInfo

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class GetAppBaseInfoOptions(var filter: UTSArray<String>? = null) : UTSObject()
open class GetAppBaseInfoResult(var appId: String? = null, var appName: String? = null, var appVersion: String? = null, var appVersionCode: String? = null, var appLanguage: String? = "zh-CN", var language: String? = "zh-CN", var uniPlatform: String? = "app", var uniRuntimeVersion: String? = "4.0", var isUniAppX: Boolean? = true) : UTSObject()
