/*
 * Runs the login, saves the returned access and refresh tokens with their expiries on user, and
 * waits one second. It then passes the record from user.get() to fetchUserInfo, which routes
 * onward, and resolves to null in every case.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

val loginFetch = fun(params: UTSJSONObject): UTSPromise<Any?> {
    return wrapUTSPromise(suspend w@{
        val data = await(login(params)) ?: return@w null
        val token = Token(
            token = data.accessToken,
            expire = data.accessTokenExpiresIn,
            refreshToken = data.refreshToken,
            refreshExpire = data.refreshTokenExpiresIn
        )
        user.setToken(token)
        await(sleep(1000))
        try {
            user.get().then(fun(data: Any?): UTSPromise<Unit> {
                    return fetchUserInfo(data)
            })
        }
        catch (e: Throwable) {
            loading.value = false
        }
        return@w null
    })
}
