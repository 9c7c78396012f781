/*
 * Wraps a CacheData so that reads and writes of key go through the reactive helpers, while the
 * value itself stays on the wrapped raw object. The getter passes the raw value and the readonly
 * and shallow flags to _tRG. The setter checks __v_canSet, writes the raw object, then reports the
 * old and new values to _tRS.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class CacheDataReactiveObject : CacheData, IUTSReactive<CacheData> {
    override var __v_raw: CacheData
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    constructor(__v_raw: CacheData, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.key) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): CacheDataReactiveObject {
        // Only the flags differ in the clone: it shares the same raw object, so a write through
        // either wrapper changes the same key.
        return CacheDataReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var key: Number
        get() {
            return _tRG(this.__v_raw, "key", this.__v_raw.key, this.__v_isReadonly, this.__v_isShallow);
        }
        set(key) {
            if (!this.__v_canSet("key")) {
                return;
            }
            val oldValue = this.__v_raw.key;
            this.__v_raw.key = key;
            _tRS(this.__v_raw, "key", oldValue, key);
        }
}
