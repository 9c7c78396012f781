/*
 * Holds the account, code and request id of a login form as a reactive object. __v_create wraps
 * this very instance in a LoginFormReactiveObject with the given flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull

open class LoginForm (
    @JsonNotNull
    open var account: String,
    @JsonNotNull
    open var code: String,
    @JsonNotNull
    open var requestId: String,
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return LoginFormReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
