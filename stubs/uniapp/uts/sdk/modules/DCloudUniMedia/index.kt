// Stand-in for the uni-app x runtime, written from the app's call sites.
// Option and result classes of uni.chooseImage (answered by host.Device.pick), getImageInfo, compressImage.
package uts.sdk.modules.DCloudUniMedia

import io.dcloud.uniapp.UniError
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

typealias IMediaError = UniError
open class ChooseImageOptions(var count: Number? = 9, var sizeType: UTSArray<String>? = null, var sourceType: UTSArray<String>? = null, var extension: UTSArray<String>? = null, var crop: Any? = null, var success: ((ChooseImageSuccess) -> Unit)? = null, var fail: ((IMediaError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class ChooseImageTempFile(var path: String, var size: Number, var name: String? = null, var type: String? = null) : UTSObject()
open class ChooseImageSuccess(var tempFilePaths: UTSArray<String>, var tempFiles: UTSArray<ChooseImageTempFile>, var errMsg: String = "chooseImage:ok") : UTSObject()
open class GetImageInfoOptions(var src: String, var success: ((GetImageInfoSuccess) -> Unit)? = null, var fail: ((IMediaError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class GetImageInfoSuccess(var width: Number, var height: Number, var path: String, var orientation: String? = "up", var type: String? = null) : UTSObject()
open class CompressImageOptions(var src: String, var quality: Number? = null, var rotate: Number? = null, var width: String? = null, var height: String? = null, var compressedHeight: Number? = null, var compressedWidth: Number? = null, var success: ((CompressImageSuccess) -> Unit)? = null, var fail: ((IMediaError) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class CompressImageSuccess(var tempFilePath: String) : UTSObject()
