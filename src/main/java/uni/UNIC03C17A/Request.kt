package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.request as uni_request
import io.dcloud.uniapp.extapi.uploadFile
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.numberEquals
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniNetwork.RequestOptions
import uts.sdk.modules.DCloudUniNetwork.RequestSuccess
import uts.sdk.modules.DCloudUniNetwork.UploadFileOptions

object config {
    // Base URL of the backend, without a trailing slash.
    val host: String
        get() = (System.getProperty("app.host") ?: "http://127.0.0.1:8080").trimEnd('/')
}

open class RequestOptions__1(
    open var url: String,
    open var method: Any? = "GET",
    open var data: Any? = null,
    open var enableChunked: Boolean = false,
    // Called once the request has ended, however it ended (a chunked stream: after its last chunk).
    open var complete: (() -> Unit)? = null
)
open class ApiRequestOptions<T>(
    open var url: String,
    open var method: String = "GET",
    open var data: T? = null
)

private var refreshing: UTSPromise<String>? = null
// Concurrent callers share one refresh; false when there is no refresh token or it was refused.
private suspend fun renew(): Boolean {
    if (isNull(storage.get("refreshToken"))) return false
    val p = refreshing ?: useStore().user.refreshToken()
    refreshing = p
    try {
        await(p)
        return true
    } catch (e: Throwable) {
        return false
    } finally {
        refreshing = null
    }
}
private fun expired(): Nothing {
    useStore().user.clear()
    router.login()
    throw UTSError("登录已过期，请重新登录")
}
// A token past its stored lifetime is renewed before it is sent.
private suspend fun fresh() {
    if (useStore().user.token != null && isNull(storage.get("token")) && !renew()) expired()
}
private fun header(): UTSJSONObject {
    return _uO("Authorization" to storage.get("token"))
}
// Resolves with the RequestSuccess, or with the RequestTask at once when chunked.
private fun send(options: RequestOptions__1): UTSPromise<Any?> {
    return UTSPromise(fun(resolve, reject){
        val task = uni_request(RequestOptions<Any>(
            url = config.host + options.url,
            method = options.method as String?,
            data = options.data,
            header = header(),
            enableChunked = options.enableChunked,
            success = fun(res: RequestSuccess<Any>) {
                if (!options.enableChunked) resolve(res)
            },
            fail = fun(err) {
                reject(UTSError(err.errMsg))
            },
            complete = fun(_) {
                options.complete?.invoke()
            }
        ))
        if (options.enableChunked) resolve(task)
    })
}

/**
 * Sends to config.host + url with the stored token and resolves with the envelope's data;
 * a code other than 1000 rejects with the server's message. A token past its stored lifetime, or
 * a 401, is renewed once with the refresh token; if that fails the session ends (login page).
 * The oauth calls themselves skip all of that.
 */
fun request(options: RequestOptions__1): UTSPromise<Any?> {
    return wrapUTSPromise(suspend w@{
        val auth = !options.url.contains("/oauth/")
        if (auth) fresh()
        var res = await(send(options))
        if (options.enableChunked) return@w res
        if (auth && numberEquals((res as RequestSuccess<*>).statusCode, 401)) {
            if (!renew()) expired()
            res = await(send(options))
        }
        val body = (res as RequestSuccess<*>).data as? UTSJSONObject
        if (body != null && numberEquals(body["code"], 1000)) return@w body["data"]
        throw UTSError(body?.getString("message") ?: "系统异常")
    })
}
// PaymentAction names a result type; the value is the envelope's data all the same.
fun <R, T> request(options: ApiRequestOptions<T>): UTSPromise<Any?> {
    return request(RequestOptions__1(options.url, options.method, options.data))
}

// Uploads a local file and resolves with its URL.
fun upload(filePath: String): UTSPromise<String> {
    return wrapUTSPromise(suspend {
        fresh()
        await(UTSPromise<String>(fun(resolve, reject){
            uploadFile(UploadFileOptions(
                url = config.host + "/api/upload",
                filePath = filePath,
                name = "file",
                header = header(),
                success = fun(res) {
                    val body = JSON.parse(res.data) as? UTSJSONObject
                    if (body != null && numberEquals(body["code"], 1000)) resolve(body["data"] as String) else reject(UTSError(body?.getString("message") ?: "上传失败"))
                },
                fail = fun(err) {
                    reject(UTSError(err.errMsg))
                }
            ))
        }))
    })
}

private var chunkRest = ByteArray(0)
/**
 * The chat stream sends one JSON event {cmd, data: {msg}} per line. A chunk may end inside a line
 * (even inside a character), so the rest waits for the next chunk. A reply that is an error
 * envelope instead becomes a cmd 5 with its message and a closing cmd 3.
 */
fun parseChunkData(data: ArrayBuffer, onMsg: (UTSJSONObject) -> Unit) {
    fun emit(line: String): Boolean {
        val obj = (if (line.isBlank()) null else JSON.parse(line)) as? UTSJSONObject ?: return false
        if (obj["cmd"] != null) {
            onMsg(obj)
        } else {
            onMsg(_uO("cmd" to 5, "data" to _uO("msg" to (obj.getString("message") ?: "系统异常"))))
            onMsg(_uO("cmd" to 3, "data" to _uO("msg" to "{}")))
        }
        return true
    }
    val all = chunkRest + data.bytes
    val cut = all.lastIndexOf(10.toByte()) + 1
    chunkRest = all.copyOfRange(cut, all.size)
    String(all, 0, cut, Charsets.UTF_8).split("\n").forEach { emit(it) }
    if (emit(String(chunkRest, Charsets.UTF_8))) chunkRest = ByteArray(0)
}
