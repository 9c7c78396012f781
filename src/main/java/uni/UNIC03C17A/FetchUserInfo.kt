/*
 * Parses a user record, refreshes the stored home info, clears the loading flag and relaunches
 * into a page picked by how complete the profile is. A null record does nothing.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

fun fetchUserInfo(data: Any?): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        if (data == null) return@w
        val userData = JSON.parse<UserInfo>((data as UTSJSONObject).toJSONObject().toJSONString())!!
        await(getHomeInfo())
        loading.value = false
        // route according to how far the profile has been filled in
        if (isNull(userData.nickName)) {
            router.push(PushOptions(
                "/pages/profile/setting?back=0&user=1",
                "reLaunch"
            ))
        } else if (isNull(userData.resoName)) {
            router.push(PushOptions(
                "/pages/chat/start",
                "reLaunch"
            ))
        } else {
            router.push(PushOptions(
                "/pages/chat/main",
                "reLaunch"
            ))
        }
    })
}
