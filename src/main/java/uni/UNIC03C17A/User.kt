/*
 * Holds the signed-in user's session: reactive profile and VIP refs plus an access token, each
 * mirrored to storage. The init block restores the token and profile from storage. get and getVip
 * fetch from the server only when a token exists, and pass non-null results to set and setVip,
 * which build typed objects and store the raw data. setToken and refreshToken keep both tokens
 * stored, while clear and logout wipe all four storage keys and the in-memory state.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.wrapUTSPromise

open class User {

    open var info: Ref<UserInfo?> = ref<UserInfo?>(null);
    open var vip: Ref<UserVipInfoEntity?> = ref<UserVipInfoEntity?>(null);
    open var token: String? = null;
    open fun getVip(): UTSPromise<Any?> {
        return wrapUTSPromise(suspend w@{
            // Without a token no request is made; the promise resolves to null and vip is left as
            // it was.
            if (this.token === null) return@w null;
            val vipData: Any? = await<Any?>(request(RequestOptions__1("/api/userVipInfo")));
            if (vipData !== null) {
                this.setVip(data = vipData);
            }
            return@w vipData;
        })
    }
    open fun get(): UTSPromise<Any?> {
        return wrapUTSPromise(suspend w@{
            if (this.token === null) return@w null;
            val userinfo: Any? = await<Any?>(request(RequestOptions__1("/api/user/info")));
            // Only a non-null response replaces info, but the raw response is returned either way.
            if (userinfo !== null) {
                this.set(data = userinfo);
            }
            return@w userinfo;
        })
    }
    open fun set(data: Any): Unit {
        if (isNull(data)){
            return;
        }
        // The raw object is round-tripped through a JSON string to build a typed UserInfo, while
        // the untyped original is what goes to storage for the init block to feed back here.
        this.info.value = JSON.parse<UserInfo>((data as UTSJSONObject).toJSONObject().toJSONString())!!;
        storage.set("userInfo", data, 0);
    }
    open fun setVip(data: Any): Unit {
        if (isNull(data)){
            return;
        }
        this.vip.value = JSON.parse<UserVipInfoEntity>((data as UTSJSONObject).toJSONObject().toJSONString())!!;
        storage.set("userVip", data, 0);
    }
    open fun update(data: Any): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            // A loaded profile is required because its id forms the PUT path, e.g. id "42" gives
            // /api/user/42.
            if (isNull(data) || isNull(this.info.value)) {
                return@w;
            }
            await<Any?>(request(RequestOptions__1("/api/user/${this.info.value?.id}", "PUT", data)));
        })
    }
    open fun remove(): Unit {
        this.info.value = null;
        storage.remove("userInfo");
    }
    open fun isNull(): Boolean {
        return this.info.value == null;
    }
    /**
     * Both refs and all four keys are reset, so a later init block finds nothing to restore.
     */
    open fun clear(): Unit {
        storage.remove("userInfo");
        storage.remove("userVip");
        storage.remove("token");
        storage.remove("refreshToken");
        this.token = null;
        this.vip.value = null;
        this.remove();
    }
    open fun logout(): UTSPromise<Unit> {
        return wrapUTSPromise(suspend w@{
            // The finally block runs whether or not the server call throws, so local state is
            // always wiped and the login route opened; a failure is only logged.
            try {
                await<Any?>(request(RequestOptions__1("/api/oauth/Logout")));
            }
             catch (e: Throwable) {
                console.log(e);
            }
             finally {
                this.clear();
                router.login();
            }
            Unit
        })
    }
    open fun setToken(data: Token): Unit {
        this.token = data.token;
        // Each expiry is reduced by 5 before storing, e.g. an expire of 7200 is passed as 7195.
        storage.set("token", data.token, data.expire - 5);
        storage.set("refreshToken", data.refreshToken, data.refreshExpire - 5);
    }
    open fun refreshToken(): UTSPromise<String> {
        // Resolves with the new access token after setToken has stored both tokens; a failing
        // request rejects with its error.
        return UTSPromise<String>(fun(resolve, reject){
            request(RequestOptions__1("/api/oauth/refreshToken", "PUT", object : UTSJSONObject() {
                var refreshToken: Any? = storage.get("refreshToken")
            })).then(fun(data: Any?) {
                if (data != null) {
                    var token: Token? = JSON.parse<Token>((data as UTSJSONObject).toJSONObject().toJSONString());
                    if (token != null) {
                        this.setToken(token);
                        resolve(token.token);
                    }
                }
            }).`catch`(fun(error: Any?) {
                reject(error);
            }
            )
        }
        )
    }
    init {
        val userinfo: Any? = storage.get("userInfo");
        val token: String? = storage.get("token") as String?;
        // An empty stored token counts as absent, so get and getVip skip their requests.
        this.token = if (token != "") token else null;
        // The profile is restored only when the stored value is an object.
        if (userinfo != null && isObject(userinfo)) {
            this.set(userinfo);
        }
    }
}
