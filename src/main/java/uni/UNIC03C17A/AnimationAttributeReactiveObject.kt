/*
 * Wraps an AnimationAttribute so that every read and write of its six fields goes through the
 * reactive helpers, while the data stays in the wrapped raw object. Getters pass the raw field's
 * value, with the readonly and shallow flags, to _tRG. Setters first ask __v_canSet, then write
 * the raw field and report the old and new values to _tRS. The superclass constructor copies the
 * raw values, but the overridden accessors never touch those copies.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

// 定义属性动画参数
class AnimationAttributeReactiveObject(
    __v_raw: AnimationAttribute,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): AnimationAttribute(__v_raw.fromValue, __v_raw.toValue, __v_raw.unit, __v_raw.currentValue, __v_raw.progress, __v_raw.propertyName), IUTSReactive<AnimationAttribute> {
    /**
     * All six properties read and write this object, and wrappers made by __v_clone share it, so a
     * change made through one wrapper is seen by the others.
     */
    override var __v_raw: AnimationAttribute;
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    init {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    /**
     * Keeps the same raw object and changes only the flags, for example a readonly view over a
     * writable wrapper.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnimationAttributeReactiveObject {
        return AnimationAttributeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var fromValue: String
        get() {
            return _tRG(this.__v_raw, "fromValue", this.__v_raw.fromValue, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // When __v_canSet refuses the name, the assignment is dropped without an error and the
            // raw field keeps its old value.
            if (!(this.__v_canSet("fromValue"))) {
                return;
            }
            // The old value is read before the write so that _tRS gets both values; read
            // afterwards, it would equal the new one.
            val rawOldValue = this.__v_raw.fromValue;
            this.__v_raw.fromValue = value;
            _tRS(this.__v_raw, "fromValue", rawOldValue, value);
        }
    override var toValue: String
        get() {
            return _tRG(this.__v_raw, "toValue", this.__v_raw.toValue, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("toValue"))) {
                return;
            }
            val rawOldValue = this.__v_raw.toValue;
            this.__v_raw.toValue = value;
            _tRS(this.__v_raw, "toValue", rawOldValue, value);
        }
    override var unit: String
        get() {
            return _tRG(this.__v_raw, "unit", this.__v_raw.unit, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("unit"))) {
                return;
            }
            val rawOldValue = this.__v_raw.unit;
            this.__v_raw.unit = value;
            _tRS(this.__v_raw, "unit", rawOldValue, value);
        }
    override var currentValue: String
        get() {
            return _tRG(this.__v_raw, "currentValue", this.__v_raw.currentValue, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("currentValue"))) {
                return;
            }
            val rawOldValue = this.__v_raw.currentValue;
            this.__v_raw.currentValue = value;
            _tRS(this.__v_raw, "currentValue", rawOldValue, value);
        }
    override var progress: Number
        get() {
            return _tRG(this.__v_raw, "progress", this.__v_raw.progress, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("progress"))) {
                return;
            }
            // Same sequence as the other setters: with raw progress 0.2 and a value of 0.5,
            // rawOldValue is 0.2, the raw field becomes 0.5, and _tRS receives 0.2 and 0.5.
            val rawOldValue = this.__v_raw.progress;
            this.__v_raw.progress = value;
            _tRS(this.__v_raw, "progress", rawOldValue, value);
        }
    override var propertyName: String
        get() {
            return _tRG(this.__v_raw, "propertyName", this.__v_raw.propertyName, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("propertyName"))) {
                return;
            }
            val rawOldValue = this.__v_raw.propertyName;
            this.__v_raw.propertyName = value;
            _tRS(this.__v_raw, "propertyName", rawOldValue, value);
        }
}
