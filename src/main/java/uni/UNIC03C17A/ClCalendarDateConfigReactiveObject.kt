/*
 * Wraps a ClCalendarDateConfig so each of its five fields is read through _tRG and written through
 * _tRS, with the plain config kept in __v_raw. A write runs in a fixed order: __v_canSet check,
 * raw assignment, then _tRS with the captured old value.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ClCalendarDateConfigReactiveObject : ClCalendarDateConfig, IUTSReactive<ClCalendarDateConfig> {
    override var __v_raw: ClCalendarDateConfig;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * Values passed to super are a snapshot taken at construction; the overridden accessors ignore
     * them and go to __v_raw.
     */
    constructor(__v_raw: ClCalendarDateConfig, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(date = __v_raw.date, topText = __v_raw.topText, bottomText = __v_raw.bottomText, disabled = __v_raw.disabled, color = __v_raw.color) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Built from __v_raw, not this, so the result never wraps another wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClCalendarDateConfigReactiveObject {
        return ClCalendarDateConfigReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The only non-null field, so null cannot be assigned and every read yields a String from
     * _tRG.
     */
    override var date: String
        get() { return _tRG(this.__v_raw, "date", this.__v_raw.date, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            // A refused key leaves the config untouched and skips _tRS.
            if (!__v_canSet("date")) {
                return
            }
            val oldValue = this.__v_raw.date
            this.__v_raw.date = value!!
            _tRS(this.__v_raw, "date", oldValue, value!!)
        }
    override var topText: String?
        get() { return _tRG(this.__v_raw, "topText", this.__v_raw.topText, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("topText")) {
                return
            }
            val oldValue = this.__v_raw.topText
            this.__v_raw.topText = value
            _tRS(this.__v_raw, "topText", oldValue, value)
        }
    override var bottomText: String?
        get() { return _tRG(this.__v_raw, "bottomText", this.__v_raw.bottomText, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("bottomText")) {
                return
            }
            val oldValue = this.__v_raw.bottomText
            this.__v_raw.bottomText = value
            _tRS(this.__v_raw, "bottomText", oldValue, value)
        }
    /**
     * Tri-state here: true, false or null are all stored in the raw config as given.
     */
    override var disabled: Boolean?
        get() { return _tRG(this.__v_raw, "disabled", this.__v_raw.disabled, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("disabled")) {
                return
            }
            val oldValue = this.__v_raw.disabled
            this.__v_raw.disabled = value
            _tRS(this.__v_raw, "disabled", oldValue, value)
        }
    override var color: String?
        get() { return _tRG(this.__v_raw, "color", this.__v_raw.color, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("color")) {
                return
            }
            // Captured before the assignment so _tRS gets the previous color, e.g. old "red" and
            // new "blue".
            val oldValue = this.__v_raw.color
            this.__v_raw.color = value
            _tRS(this.__v_raw, "color", oldValue, value)
        }
}
