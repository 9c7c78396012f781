// Stand-in for the uni-app x runtime, written from the app's call sites.
// Results of uni.getSystemInfo / getWindowInfo: a 375x812 phone.
package uts.sdk.modules.DCloudUniGetSystemInfo

import io.dcloud.uts.UTSObject

/**
 * Every default in these classes is a constant, so nothing here changes with the screen or window.
 * uni.getSystemInfo and getWindowInfo in uni-app x measure the running device instead.
 */
open class SafeAreaInsets(var left: Number = 0, var right: Number = 0, var top: Number = 24, var bottom: Number = 0) : UTSObject()
open class SafeArea(var left: Number = 0, var right: Number = 375, var top: Number = 24, var bottom: Number = 812, var width: Number = 375, var height: Number = 788) : UTSObject()
open class GetWindowInfoResult(var pixelRatio: Number = 3, var screenWidth: Number = 375, var screenHeight: Number = 812, var windowWidth: Number = 375, var windowHeight: Number = 812, var statusBarHeight: Number = 24, var windowTop: Number = 0, var windowBottom: Number = 0, var screenTop: Number = 0, var safeArea: SafeArea = SafeArea(), var safeAreaInsets: SafeAreaInsets = SafeAreaInsets()) : UTSObject()
open class GetSystemInfoResult(var brand: String = "headless", var model: String = "JVM", var deviceId: String = "headless-0001", var deviceType: String = "phone", var pixelRatio: Number = 3, var screenWidth: Number = 375, var screenHeight: Number = 812, var windowWidth: Number = 375, var windowHeight: Number = 812, var statusBarHeight: Number = 24, var windowTop: Number = 0, var windowBottom: Number = 0, var safeArea: SafeArea = SafeArea(), var safeAreaInsets: SafeAreaInsets = SafeAreaInsets(), var language: String = "zh-CN", var system: String = "Android 14", var platform: String = "android", var osName: String = "android", var osVersion: String = "14", var osTheme: String = "light", var appId: String = "__UNI__C03C17A", var appName: String = "chat", var appVersion: String = "1.0.0", var appVersionCode: String = "100", var appLanguage: String = "zh-CN", var uniPlatform: String = "app", var uniRuntimeVersion: String = "4.0") : UTSObject()
open class GetSystemInfoOptions(var success: ((GetSystemInfoResult) -> Unit)? = null, var fail: ((Any) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
