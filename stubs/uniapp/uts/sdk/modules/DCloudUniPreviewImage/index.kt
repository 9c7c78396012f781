// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option classes of uni.previewImage.
package uts.sdk.modules.DCloudUniPreviewImage

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

typealias IPreviewImageError = UniError
open class PreviewImageOptions(var current: Any? = null, var urls: UTSArray<String> = UTSArray(), var indicator: String? = null, var loop: Boolean? = null, var success: ((PreviewImageSuccess) -> Unit)? = null, var fail: ((IPreviewImageError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class PreviewImageSuccess(var errMsg: String = "previewImage:ok") : UTSObject()
