/*
 * Posts a login whose body merges the caller's params with the stored "cid" and platform 2, and
 * sets the shared loading flag during the call. Resolves to a typed LoginResponse, or to null when
 * the request yields nothing or throws; a thrown error's message is translated and shown in a
 * toast.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

val login = fun(params: UTSJSONObject): UTSPromise<LoginResponse?> {
    return wrapUTSPromise(suspend w@{
        loading.value = true
        try {
            val cid = storage.get("cid") as String
            val data = await(request(RequestOptions__1(
                "/api/oauth/login",
                "POST",
                UTSJSONObject.assign(UTSJSONObject(), params, _uO(
                    "cid" to cid,
                    "platform" to 2
                ))
            )))
            loading.value = false
            if (data == null) return@w null
            val res: LoginResponse? = JSON.parse<LoginResponse>((data as UTSJSONObject).toJSONObject().toJSONString())!!
            return@w res
        }
        catch (e: Throwable) {
            showToast(ShowToastOptions(title = t(e.message ?: "系统异常"), icon = "none"))
        }
        // Reached only after the catch, so the flag is also cleared on failure.
        loading.value = false
        return@w null
    })
}
