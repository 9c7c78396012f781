// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni.request / uploadFile / downloadFile option, result and task classes (the HTTP is in extapi/Network.kt).
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.UniError
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

typealias RequestFail = UniError
typealias UploadFileFail = UniError
typealias DownloadFileFail = UniError
open class RequestOptions<T>(var url: String, var data: Any? = null, var header: UTSJSONObject? = null, var method: String? = "GET", var timeout: Number? = 60000, var dataType: String? = null, var responseType: String? = null, var sslVerify: Boolean? = true, var withCredentials: Boolean? = false, var firstIpv4: Boolean? = false, var enableChunked: Boolean? = false, var success: ((RequestSuccess<T>) -> Unit)? = null, var fail: ((RequestFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class RequestSuccess<T>(var data: T?, var statusCode: Number, var header: Any, var cookies: UTSArray<String>) : UTSObject()
open class RequestTaskOnChunkReceivedListenerResult(var data: ArrayBuffer) : UTSObject()
open class UploadFileOptions(var url: String, var filePath: String? = null, var name: String? = null, var files: UTSArray<Any>? = null, var header: UTSJSONObject? = null, var formData: UTSJSONObject? = null, var timeout: Number? = null, var success: ((UploadFileSuccess) -> Unit)? = null, var fail: ((UploadFileFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class UploadFileSuccess(var data: String, var statusCode: Number) : UTSObject()
open class DownloadFileOptions(var url: String, var header: UTSJSONObject? = null, var filePath: String? = null, var timeout: Number? = null, var success: ((DownloadFileSuccess) -> Unit)? = null, var fail: ((DownloadFileFail) -> Unit)? = null, var complete: ((Any) -> Unit)? = null) : UTSObject()
open class DownloadFileSuccess(var tempFilePath: String, var statusCode: Number) : UTSObject()

open class NetTask {
    @Volatile internal var aborted = false
    @Volatile internal var worker: Thread? = null
    internal var onAbort: () -> Unit = {}
    fun abort() { if (!aborted) { aborted = true; worker?.interrupt(); onAbort() } }
}
/**
 * These tasks offer only abort here, while the uni-app x upload and download tasks also have
 * onProgressUpdate.
 */
open class UploadTask : NetTask()
open class DownloadTask : NetTask()
open class RequestTask : NetTask() {
    private val listeners = mutableListOf<(RequestTaskOnChunkReceivedListenerResult) -> Unit>()
    private val early = mutableListOf<RequestTaskOnChunkReceivedListenerResult>()
    fun onChunkReceived(listener: (RequestTaskOnChunkReceivedListenerResult) -> Unit) {
        listeners += listener; early.forEach(listener); early.clear()
    }
    internal fun chunk(r: RequestTaskOnChunkReceivedListenerResult) { if (listeners.isEmpty()) early += r else listeners.toList().forEach { it(r) } }
}
