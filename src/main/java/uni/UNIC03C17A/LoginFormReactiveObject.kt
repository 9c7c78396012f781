/*
 * Wraps a LoginForm so that each property read and write goes to the wrapped raw instance instead
 * of the inherited fields. A read passes the raw value and the readonly and shallow flags to _tRG
 * and returns its result. A write first asks __v_canSet, then stores into the raw object and
 * reports the old and new values to _tRS.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class LoginFormReactiveObject : LoginForm, IUTSReactive<LoginForm> {
    override var __v_raw: LoginForm;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The super call copies the raw values into the inherited fields, but the overridden accessors
     * below never read those copies.
     */
    constructor(__v_raw: LoginForm, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): super(__v_raw.account, __v_raw.code, __v_raw.requestId) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * The clone shares the same raw object, so a change made through either wrapper shows in both;
     * only the flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): LoginFormReactiveObject {
        return LoginFormReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var account: String
        get() {
            return _tRG(this.__v_raw, "account", this.__v_raw.account, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // A rejected write returns silently: the raw value stays as it was and _tRS is not
            // called.
            if (!this.__v_canSet("account")) {
                return;
            }
            // The old value must be read before the assignment, or _tRS would receive the new
            // value twice.
            val oldValue = this.__v_raw.account;
            this.__v_raw.account = value;
            _tRS(this.__v_raw, "account", oldValue, value);
        }
    override var code: String
        get() {
            return _tRG(this.__v_raw, "code", this.__v_raw.code, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("code")) {
                return;
            }
            val oldValue = this.__v_raw.code;
            this.__v_raw.code = value;
            _tRS(this.__v_raw, "code", oldValue, value);
        }
    override var requestId: String
        get() {
            return _tRG(this.__v_raw, "requestId", this.__v_raw.requestId, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!this.__v_canSet("requestId")) {
                return;
            }
            val oldValue = this.__v_raw.requestId;
            this.__v_raw.requestId = value;
            _tRS(this.__v_raw, "requestId", oldValue, value);
        }
}
