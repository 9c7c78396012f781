/*
 * Wraps a VipLevelEntity so that each of the fourteen properties it overrides is stored on the
 * wrapped raw entity rather than on this object. Every getter reads the raw field and returns it
 * through _tRG together with the readonly and shallow flags. Every setter first asks __v_canSet,
 * then records the old value, writes the raw field and passes the key, the old value and the new
 * value to _tRS. The flags are fixed for each instance, and __v_clone builds a sibling wrapper
 * with other flags over the same raw entity.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class VipLevelEntityReactiveObject : VipLevelEntity, IUTSReactive<VipLevelEntity> {
    /**
     * The entity that every property reads from and writes to; whether it has been initialized is
     * what __v_canSet checks first.
     */
    override lateinit var __v_raw: VipLevelEntity
    /**
     * These three flags have no initializer and get their first values in the constructor, after
     * the superclass constructor has returned.
     */
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * The superclass constructor assigns through the overridden setters before __v_raw is set.
     * Those writes are refused: the raw entity already holds the values.
     */
    override fun __v_canSet(key: String): Boolean {
        return this::__v_raw.isInitialized && super.__v_canSet(key)
    }
    /**
     * Both wrappers share one raw entity, so a write through either one shows up when reading the
     * other; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): VipLevelEntityReactiveObject {
        return VipLevelEntityReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * Every property below follows the same pattern, and the string key passed to _tRG and _tRS is
     * the property's own name, so keep that string in step when renaming a property.
     */
    override var id: String?
        get(): String? {
            return _tRG(__v_raw, "id", __v_raw.id, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            // A refused write returns without any effect: the raw field keeps its value and _tRS
            // is never called.
            if (!__v_canSet("id")) {
                return
            }
            // The old value is captured before the write so that _tRS receives both values;
            // reading it afterwards would give the new value twice.
            val old_value = __v_raw.id
            __v_raw.id = value
            _tRS(__v_raw, "id", old_value, value)
        }
    override var vipId: String?
        get(): String? {
            return _tRG(__v_raw, "vipId", __v_raw.vipId, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("vipId")) {
                return
            }
            val old_value = __v_raw.vipId
            __v_raw.vipId = value
            _tRS(__v_raw, "vipId", old_value, value)
        }
    override var levelName: String?
        get(): String? {
            return _tRG(__v_raw, "levelName", __v_raw.levelName, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("levelName")) {
                return
            }
            val old_value = __v_raw.levelName
            __v_raw.levelName = value
            _tRS(__v_raw, "levelName", old_value, value)
        }
    override var pricing: String?
        get(): String? {
            return _tRG(__v_raw, "pricing", __v_raw.pricing, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pricing")) {
                return
            }
            val old_value = __v_raw.pricing
            __v_raw.pricing = value
            _tRS(__v_raw, "pricing", old_value, value)
        }
    override var description: String?
        get(): String? {
            return _tRG(__v_raw, "description", __v_raw.description, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("description")) {
                return
            }
            val old_value = __v_raw.description
            __v_raw.description = value
            _tRS(__v_raw, "description", old_value, value)
        }
    override var pricingDetail: String?
        get(): String? {
            return _tRG(__v_raw, "pricingDetail", __v_raw.pricingDetail, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("pricingDetail")) {
                return
            }
            val old_value = __v_raw.pricingDetail
            __v_raw.pricingDetail = value
            _tRS(__v_raw, "pricingDetail", old_value, value)
        }
    override var creatorTime: String?
        get(): String? {
            return _tRG(__v_raw, "creatorTime", __v_raw.creatorTime, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("creatorTime")) {
                return
            }
            val old_value = __v_raw.creatorTime
            __v_raw.creatorTime = value
            _tRS(__v_raw, "creatorTime", old_value, value)
        }
    /**
     * Boolean and Number properties take the same path, and null is written to the raw entity like
     * any other value.
     */
    override var enabledMark: Boolean?
        get(): Boolean? {
            return _tRG(__v_raw, "enabledMark", __v_raw.enabledMark, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("enabledMark")) {
                return
            }
            val old_value = __v_raw.enabledMark
            __v_raw.enabledMark = value
            _tRS(__v_raw, "enabledMark", old_value, value)
        }
    override var dayConsume: Number?
        get(): Number? {
            return _tRG(__v_raw, "dayConsume", __v_raw.dayConsume, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dayConsume")) {
                return
            }
            val old_value = __v_raw.dayConsume
            __v_raw.dayConsume = value
            _tRS(__v_raw, "dayConsume", old_value, value)
        }
    override var themeBkg: String?
        get(): String? {
            return _tRG(__v_raw, "themeBkg", __v_raw.themeBkg, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("themeBkg")) {
                return
            }
            val old_value = __v_raw.themeBkg
            __v_raw.themeBkg = value
            _tRS(__v_raw, "themeBkg", old_value, value)
        }
    /**
     * Like dayConsume, sorted is stored exactly as given, with no conversion or range check.
     */
    override var sorted: Number?
        get(): Number? {
            return _tRG(__v_raw, "sorted", __v_raw.sorted, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("sorted")) {
                return
            }
            val old_value = __v_raw.sorted
            __v_raw.sorted = value
            _tRS(__v_raw, "sorted", old_value, value)
        }
    override var dailyPrice: String?
        get(): String? {
            return _tRG(__v_raw, "dailyPrice", __v_raw.dailyPrice, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("dailyPrice")) {
                return
            }
            val old_value = __v_raw.dailyPrice
            __v_raw.dailyPrice = value
            _tRS(__v_raw, "dailyPrice", old_value, value)
        }
    override var info: String?
        get(): String? {
            return _tRG(__v_raw, "info", __v_raw.info, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("info")) {
                return
            }
            val old_value = __v_raw.info
            __v_raw.info = value
            _tRS(__v_raw, "info", old_value, value)
        }
    /**
     * disabled is stored apart from enabledMark, and neither setter changes the other field.
     */
    override var disabled: Boolean?
        get(): Boolean? {
            return _tRG(__v_raw, "disabled", __v_raw.disabled, __v_isReadonly, __v_isShallow)
        }
        set(value) {
            if (!__v_canSet("disabled")) {
                return
            }
            val old_value = __v_raw.disabled
            __v_raw.disabled = value
            _tRS(__v_raw, "disabled", old_value, value)
        }
    /**
     * Passes the raw entity's current values to the superclass constructor. After construction the
     * getters read only the raw entity, so a change made directly on the raw entity is what the
     * wrapper returns.
     */
    constructor(__v_raw: VipLevelEntity, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.id, __v_raw.vipId, __v_raw.levelName, __v_raw.pricing, __v_raw.description, __v_raw.pricingDetail, __v_raw.creatorTime, __v_raw.enabledMark, __v_raw.dayConsume, __v_raw.themeBkg, __v_raw.sorted, __v_raw.dailyPrice, __v_raw.info, __v_raw.disabled) {
        // The raw entity is assigned first, so from here on __v_canSet no longer refuses a write
        // for lack of it; the flags are set after it.
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
