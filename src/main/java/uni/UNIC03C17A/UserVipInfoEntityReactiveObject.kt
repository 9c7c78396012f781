/*
 * Wraps a UserVipInfoEntity so that every read and write of its seventeen fields goes through the
 * reactive helpers of the uni-app Vue runtime, while the data itself stays in the wrapped
 * instance. Each getter passes the field name, the raw value and the readonly and shallow flags to
 * _tRG, then casts the result. Each setter first asks __v_canSet, then writes the raw object and
 * reports the old and new values to _tRS. __v_clone builds a second view over the same raw object
 * with different flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

/**
 * The suppressions cover the casts of each _tRG result back to String? or Boolean? in the getters
 * below.
 */
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class UserVipInfoEntityReactiveObject : UserVipInfoEntity, IUTSReactive<UserVipInfoEntity> {
    /**
     * This is the entity that every accessor reads from and writes to. No code here replaces it,
     * so all wrappers made from it by __v_clone share its state.
     */
    override var __v_raw: UserVipInfoEntity
    /**
     * Passed to _tRG on every read and carried into clones. The setters here never test it
     * themselves; whether a write goes ahead is left to __v_canSet.
     */
    override var __v_isReadonly: Boolean
    /**
     * Like __v_isReadonly, it is forwarded to _tRG on each read and copied into clones.
     */
    override var __v_isShallow: Boolean
    /**
     * It is only stored here and passed on by __v_clone; no accessor in this class reads it.
     */
    override var __v_skip: Boolean
    /**
     * The super call receives the raw entity's current value for each of the seventeen fields.
     * Because every field is overridden below, reads and writes on this wrapper go to __v_raw
     * instead of to the values handed to super.
     */
    constructor(__v_raw: UserVipInfoEntity, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(id = __v_raw.id, userId = __v_raw.userId, vipLevel = __v_raw.vipLevel, subscribeVipTime = __v_raw.subscribeVipTime, transactionDate = __v_raw.transactionDate, transactionIdentifier = __v_raw.transactionIdentifier, transactionReceipt = __v_raw.transactionReceipt, transactionState = __v_raw.transactionState, expirationTime = __v_raw.expirationTime, expirationTimeFormat = __v_raw.expirationTimeFormat, autoRenew = __v_raw.autoRenew, stretchState = __v_raw.stretchState, enabledMark = __v_raw.enabledMark, isUpgrade = __v_raw.isUpgrade, vipLevelName = __v_raw.vipLevelName, orderNo = __v_raw.orderNo, levelThemeBkg = __v_raw.levelThemeBkg) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Returns a new wrapper over the same __v_raw rather than a copy of the data, so a write
     * through either wrapper lands in the one shared entity.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UserVipInfoEntityReactiveObject {
        return UserVipInfoEntityReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var id: String?
        get() {
            // The raw value is read here and handed to _tRG together with the key and both flags.
            // What comes back is cast to String? to match the overridden type.
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            // If __v_canSet refuses the key, the setter returns early: the raw field keeps its
            // value and _tRS is never called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value must be captured before the write so that _tRS receives both values,
            // e.g. old null and new "42" when an id is first assigned.
            val oldValue = __v_raw.id;
            __v_raw.id = value;
            // _tRS runs only after __v_raw already holds the new value.
            _tRS(__v_raw, "id", oldValue, value)
        }
    override var userId: String?
        get() {
            return _tRG(__v_raw, "userId", __v_raw.userId, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("userId")) {
                return
            }
            val oldValue = __v_raw.userId;
            __v_raw.userId = value;
            _tRS(__v_raw, "userId", oldValue, value)
        }
    override var vipLevel: String?
        get() {
            return _tRG(__v_raw, "vipLevel", __v_raw.vipLevel, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("vipLevel")) {
                return
            }
            val oldValue = __v_raw.vipLevel;
            __v_raw.vipLevel = value;
            _tRS(__v_raw, "vipLevel", oldValue, value)
        }
    override var subscribeVipTime: String?
        get() {
            return _tRG(__v_raw, "subscribeVipTime", __v_raw.subscribeVipTime, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("subscribeVipTime")) {
                return
            }
            val oldValue = __v_raw.subscribeVipTime;
            __v_raw.subscribeVipTime = value;
            _tRS(__v_raw, "subscribeVipTime", oldValue, value)
        }
    override var transactionDate: String?
        get() {
            return _tRG(__v_raw, "transactionDate", __v_raw.transactionDate, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("transactionDate")) {
                return
            }
            val oldValue = __v_raw.transactionDate;
            __v_raw.transactionDate = value;
            _tRS(__v_raw, "transactionDate", oldValue, value)
        }
    override var transactionIdentifier: String?
        get() {
            return _tRG(__v_raw, "transactionIdentifier", __v_raw.transactionIdentifier, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("transactionIdentifier")) {
                return
            }
            val oldValue = __v_raw.transactionIdentifier;
            __v_raw.transactionIdentifier = value;
            _tRS(__v_raw, "transactionIdentifier", oldValue, value)
        }
    override var transactionReceipt: String?
        get() {
            return _tRG(__v_raw, "transactionReceipt", __v_raw.transactionReceipt, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("transactionReceipt")) {
                return
            }
            val oldValue = __v_raw.transactionReceipt;
            __v_raw.transactionReceipt = value;
            _tRS(__v_raw, "transactionReceipt", oldValue, value)
        }
    override var transactionState: String?
        get() {
            return _tRG(__v_raw, "transactionState", __v_raw.transactionState, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("transactionState")) {
                return
            }
            val oldValue = __v_raw.transactionState;
            __v_raw.transactionState = value;
            _tRS(__v_raw, "transactionState", oldValue, value)
        }
    override var expirationTime: String?
        get() {
            return _tRG(__v_raw, "expirationTime", __v_raw.expirationTime, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("expirationTime")) {
                return
            }
            val oldValue = __v_raw.expirationTime;
            __v_raw.expirationTime = value;
            _tRS(__v_raw, "expirationTime", oldValue, value)
        }
    override var expirationTimeFormat: String?
        get() {
            return _tRG(__v_raw, "expirationTimeFormat", __v_raw.expirationTimeFormat, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("expirationTimeFormat")) {
                return
            }
            val oldValue = __v_raw.expirationTimeFormat;
            __v_raw.expirationTimeFormat = value;
            _tRS(__v_raw, "expirationTimeFormat", oldValue, value)
        }
    /**
     * The Boolean? fields follow the same pattern of read through _tRG, check with __v_canSet,
     * write, then _tRS. Only the cast differs, and casting to Boolean? lets a null result pass
     * without throwing.
     */
    override var autoRenew: Boolean?
        get() {
            return _tRG(__v_raw, "autoRenew", __v_raw.autoRenew, __v_isReadonly, __v_isShallow) as Boolean?
        }
        set(value) {
            if (!__v_canSet("autoRenew")) {
                return
            }
            val oldValue = __v_raw.autoRenew;
            __v_raw.autoRenew = value;
            _tRS(__v_raw, "autoRenew", oldValue, value)
        }
    override var stretchState: Boolean?
        get() {
            return _tRG(__v_raw, "stretchState", __v_raw.stretchState, __v_isReadonly, __v_isShallow) as Boolean?
        }
        set(value) {
            if (!__v_canSet("stretchState")) {
                return
            }
            val oldValue = __v_raw.stretchState;
            __v_raw.stretchState = value;
            _tRS(__v_raw, "stretchState", oldValue, value)
        }
    override var enabledMark: Boolean?
        get() {
            return _tRG(__v_raw, "enabledMark", __v_raw.enabledMark, __v_isReadonly, __v_isShallow) as Boolean?
        }
        set(value) {
            if (!__v_canSet("enabledMark")) {
                return
            }
            val oldValue = __v_raw.enabledMark;
            __v_raw.enabledMark = value;
            _tRS(__v_raw, "enabledMark", oldValue, value)
        }
    override var isUpgrade: Boolean?
        get() {
            return _tRG(__v_raw, "isUpgrade", __v_raw.isUpgrade, __v_isReadonly, __v_isShallow) as Boolean?
        }
        set(value) {
            if (!__v_canSet("isUpgrade")) {
                return
            }
            val oldValue = __v_raw.isUpgrade;
            __v_raw.isUpgrade = value;
            _tRS(__v_raw, "isUpgrade", oldValue, value)
        }
    override var vipLevelName: String?
        get() {
            return _tRG(__v_raw, "vipLevelName", __v_raw.vipLevelName, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("vipLevelName")) {
                return
            }
            val oldValue = __v_raw.vipLevelName;
            __v_raw.vipLevelName = value;
            _tRS(__v_raw, "vipLevelName", oldValue, value)
        }
    override var orderNo: String?
        get() {
            return _tRG(__v_raw, "orderNo", __v_raw.orderNo, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("orderNo")) {
                return
            }
            val oldValue = __v_raw.orderNo;
            __v_raw.orderNo = value;
            _tRS(__v_raw, "orderNo", oldValue, value)
        }
    /**
     * This is the last of the seventeen overrides. A field added to UserVipInfoEntity needs its
     * own override here and a matching argument in the super call; a field that is not overridden
     * is served from the value given to super, not from __v_raw.
     */
    override var levelThemeBkg: String?
        get() {
            return _tRG(__v_raw, "levelThemeBkg", __v_raw.levelThemeBkg, __v_isReadonly, __v_isShallow) as String?
        }
        set(value) {
            if (!__v_canSet("levelThemeBkg")) {
                return
            }
            val oldValue = __v_raw.levelThemeBkg;
            __v_raw.levelThemeBkg = value;
            _tRS(__v_raw, "levelThemeBkg", oldValue, value)
        }
}
