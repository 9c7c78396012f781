// Stand-in for the uni-app x runtime, written from the app's call sites.
// Result of uni.getDeviceInfo: a light-themed Android phone.
package uts.sdk.modules.DCloudUniGetDeviceInfo

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class GetDeviceInfoOptions(var filter: UTSArray<String>? = null) : UTSObject()
open class GetDeviceInfoResult(var brand: String? = "headless", var deviceBrand: String? = "headless", var model: String? = "JVM", var deviceModel: String? = "JVM", var deviceId: String? = "headless-0001", var deviceType: String? = "phone", var devicePixelRatio: Number? = 3, var platform: String? = "android", var system: String? = "Android 14", var osName: String? = "android", var osVersion: String? = "14", var osTheme: String? = "light") : UTSObject()
