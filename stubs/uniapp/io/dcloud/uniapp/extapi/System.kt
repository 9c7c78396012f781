// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni's device stand-ins: system/window/device/app info, permissions, push id, clipboard, image preview, documents.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.UniError
import io.dcloud.uniapp.host.Device
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataOptions
import uts.sdk.modules.DCloudUniClipboard.SetClipboardDataSuccess
import uts.sdk.modules.DCloudUniGetAppAuthorizeSetting.GetAppAuthorizeSettingResult
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoOptions
import uts.sdk.modules.DCloudUniGetAppBaseInfo.GetAppBaseInfoResult
import uts.sdk.modules.DCloudUniGetDeviceInfo.GetDeviceInfoOptions
import uts.sdk.modules.DCloudUniGetDeviceInfo.GetDeviceInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoOptions
import uts.sdk.modules.DCloudUniGetSystemInfo.GetSystemInfoResult
import uts.sdk.modules.DCloudUniGetSystemInfo.GetWindowInfoResult
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingOptions
import uts.sdk.modules.DCloudUniOpenAppAuthorizeSetting.OpenAppAuthorizeSettingSuccess
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentOptions
import uts.sdk.modules.DCloudUniOpenDocument.OpenDocumentSuccess
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageOptions
import uts.sdk.modules.DCloudUniPreviewImage.PreviewImageSuccess
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions
import uts.sdk.modules.DCloudUniPush.GetPushClientIdOptions
import uts.sdk.modules.DCloudUniPush.GetPushClientIdSuccess
import java.io.File

fun getWindowInfo() = GetWindowInfoResult()
fun getSystemInfo(options: GetSystemInfoOptions) = settle(GetSystemInfoResult(), options.success, options.complete)
fun getDeviceInfo(options: GetDeviceInfoOptions? = null) = GetDeviceInfoResult()
fun getAppBaseInfo(options: GetAppBaseInfoOptions? = null) = Device.appConfig.let { GetAppBaseInfoResult(it.appid, it.name, it.versionName, it.versionCode) }
fun getAppAuthorizeSetting() = GetAppAuthorizeSettingResult()
fun openAppAuthorizeSetting(options: OpenAppAuthorizeSettingOptions) {
    Device.shown += "settings: app permissions"
    settle(OpenAppAuthorizeSettingSuccess(), options.success, options.complete)
}
fun getPushClientId(options: GetPushClientIdOptions) = settle(GetPushClientIdSuccess("headless0c03c17a0cid"), options.success, options.complete)
fun previewImage(options: PreviewImageOptions) {
    Device.shown += "preview: " + options.urls.joinToString(", ")
    settle(PreviewImageSuccess(), options.success, options.complete)
}
fun openDocument(options: OpenDocumentOptions) {
    if (!File(options.filePath).isFile) return failed(UniError("uni-openDocument", 1300002, "openDocument:fail file not found"), options.fail, options.complete)
    Device.shown += "document: " + options.filePath
    settle(OpenDocumentSuccess(), options.success, options.complete)
}
fun setClipboardData(options: SetClipboardDataOptions) {
    Device.clipboard = options.data; Device.shown += "clipboard: " + options.data
    if (options.showToast != false) showToast(ShowToastOptions(title = "内容已复制"))
    settle(SetClipboardDataSuccess(), options.success, options.complete)
}
