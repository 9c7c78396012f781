/*
 * Sends the caller's params as a GET to the SMS verification-code endpoint and resolves to the
 * typed response.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val getCodeFetch = fun(params: UTSJSONObject): UTSPromise<CodeResponse?> {
    return wrapUTSPromise(suspend w@{
        val data = await(request(RequestOptions__1(
            "/api/oauth/sms/verificationCode",
            "GET",
            params
        )))
        // The untyped result is serialized and re-parsed into a CodeResponse; null data stays
        // null.
        val res: CodeResponse? = if (data != null) JSON.parse<CodeResponse>((data as UTSJSONObject).toJSONObject().toJSONString())!! else null
        return@w res
    })
}
