// Stand-in for the uni-app x runtime, written from the app's call sites.
// Result of uni.getAppAuthorizeSetting: "authorized" unless host.Device.denied names the permission.
package uts.sdk.modules.DCloudUniGetAppAuthorizeSetting

import io.dcloud.uniapp.host.Device
import io.dcloud.uts.UTSObject

private fun st(p: String) = if (p in Device.denied) "denied" else "authorized"
open class GetAppAuthorizeSettingResult(var albumAuthorized: String = st("album"), var bluetoothAuthorized: String = st("bluetooth"), var cameraAuthorized: String = st("camera"), var locationAuthorized: String = st("location"), var microphoneAuthorized: String = st("microphone"), var notificationAuthorized: String = st("notification")) : UTSObject()
