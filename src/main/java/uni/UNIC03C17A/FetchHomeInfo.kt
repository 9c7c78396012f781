/*
 * Fetches the home illustration info, stores its three fields under "homeInfo", and, when an
 * illustration URL is present, assigns it to a new image element's src. A null request result or
 * null parse result returns without storing anything, and each missing field is stored as an empty
 * string.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniImageElementImpl
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val getHomeInfo = fun(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        val data = await(request(RequestOptions__1(
            "/api/illustration/get"
        ))) ?: return@w
        val response = JSON.parse<HomeInfoResponse>((data as UTSJSONObject).toJSONObject().toJSONString()) ?: return@w
        val illustration = response.illustration ?: ""
        val location = response.location ?: ""
        val declaration = response.declaration ?: ""
        storage.set("homeInfo", _uO(
            "illustration" to illustration,
            "location" to location,
            "declaration" to declaration
        ), 0)
        // preload the illustration image
        if (illustration != "") {
            val img = UniImageElementImpl()
            img.src = illustration
        }
    })
}
