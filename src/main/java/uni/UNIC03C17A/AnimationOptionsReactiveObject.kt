/*
 * Wraps an AnimationOptions so that reads and writes of its value fields go through _tRG and _tRS,
 * while the data lives in the wrapped raw object. Each setter checks __v_canSet, saves the raw old
 * value, writes the raw field, then passes the old and new values to _tRS. Only six of the nine
 * constructor fields are overridden. Complete, start and frame keep the values copied from the raw
 * object at construction, so reads and writes of them on the wrapper stay on the wrapper's own
 * fields and don't reach __v_raw.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

// 动画配置选项
class AnimationOptionsReactiveObject(
    __v_raw: AnimationOptions,
    __v_isReadonly: Boolean,
    __v_isShallow: Boolean,
    __v_skip: Boolean
): AnimationOptions(__v_raw.duration, __v_raw.loop, __v_raw.alternate, __v_raw.sequential, __v_raw.timingFunction, __v_raw.bezier, __v_raw.complete, __v_raw.start, __v_raw.frame), IUTSReactive<AnimationOptions> {
    /**
     * Every clone made with __v_clone is built around this same raw object, so all of them share
     * it.
     */
    override var __v_raw: AnimationOptions;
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
     * Returns a fresh wrapper with the given flags over the same raw object, not a copy of its
     * data.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): AnimationOptionsReactiveObject {
        return AnimationOptionsReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var duration: Number?
        get() {
            // Null is a valid value here, and it is passed to _tRG like any other value.
            return _tRG(this.__v_raw, "duration", this.__v_raw.duration, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            // A refused write returns early, leaving both the raw field and _tRS untouched.
            if (!(this.__v_canSet("duration"))) {
                return;
            }
            val rawOldValue = this.__v_raw.duration;
            this.__v_raw.duration = value;
            _tRS(this.__v_raw, "duration", rawOldValue, value);
        }
    override var loop: Number?
        get() {
            return _tRG(this.__v_raw, "loop", this.__v_raw.loop, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("loop"))) {
                return;
            }
            val rawOldValue = this.__v_raw.loop;
            this.__v_raw.loop = value;
            _tRS(this.__v_raw, "loop", rawOldValue, value);
        }
    override var alternate: Boolean?
        get() {
            return _tRG(this.__v_raw, "alternate", this.__v_raw.alternate, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("alternate"))) {
                return;
            }
            val rawOldValue = this.__v_raw.alternate;
            this.__v_raw.alternate = value;
            _tRS(this.__v_raw, "alternate", rawOldValue, value);
        }
    override var sequential: Boolean?
        get() {
            return _tRG(this.__v_raw, "sequential", this.__v_raw.sequential, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("sequential"))) {
                return;
            }
            val rawOldValue = this.__v_raw.sequential;
            this.__v_raw.sequential = value;
            _tRS(this.__v_raw, "sequential", rawOldValue, value);
        }
    override var timingFunction: String?
        get() {
            return _tRG(this.__v_raw, "timingFunction", this.__v_raw.timingFunction, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("timingFunction"))) {
                return;
            }
            val rawOldValue = this.__v_raw.timingFunction;
            this.__v_raw.timingFunction = value;
            _tRS(this.__v_raw, "timingFunction", rawOldValue, value);
        }
    override var bezier: UTSArray<Number>?
        get() {
            // The raw array itself is passed to _tRG along with the shallow flag; this wrapper
            // makes no copy of it.
            return _tRG(this.__v_raw, "bezier", this.__v_raw.bezier, this.__v_isReadonly, this.__v_isShallow);
        }
        set(value) {
            if (!(this.__v_canSet("bezier"))) {
                return;
            }
            val rawOldValue = this.__v_raw.bezier;
            // Replaces the whole array reference, while the old reference is kept in rawOldValue
            // for _tRS.
            this.__v_raw.bezier = value;
            _tRS(this.__v_raw, "bezier", rawOldValue, value);
        }
}
