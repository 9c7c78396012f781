/*
 * Wraps a ClListViewItem so that each accessor reads and writes the object in __v_raw rather than
 * the copies given to the superclass constructor. Getters return what _tRG yields for the raw
 * value and flags. Setters check __v_canSet, keep the old value, write, then call _tRS. __v_clone
 * shares the same raw node under new flags.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ClListViewItemReactiveObject (__v_raw: ClListViewItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClListViewItem(__v_raw.label, __v_raw.value, __v_raw.index, __v_raw.children), IUTSReactive<ClListViewItem> {
    override var __v_raw: ClListViewItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClListViewItemReactiveObject {
        return ClListViewItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var label: String?
        get() = _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("label")) {
                return
            }
            val oldValue = __v_raw.label
            __v_raw.label = value
            _tRS(__v_raw, "label", oldValue, value)
        }
    override var value: Any?
        get() = _tRG(__v_raw, "value", __v_raw.value, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("value")) {
                return
            }
            val oldValue = __v_raw.value
            __v_raw.value = value
            _tRS(__v_raw, "value", oldValue, value)
        }
    override var index: String?
        get() = _tRG(__v_raw, "index", __v_raw.index, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("index")) {
                return
            }
            val oldValue = __v_raw.index
            __v_raw.index = value
            _tRS(__v_raw, "index", oldValue, value)
        }
    /**
     * The setter runs only when the whole array reference is replaced; pushing into or removing
     * from the current array does not reach it or _tRS.
     */
    override var children: UTSArray<ClListViewItem>?
        get() = _tRG(__v_raw, "children", __v_raw.children, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("children")) {
                return
            }
            // The old array is captured before the reference is overwritten so that _tRS receives
            // both arrays; a refused key leaves the old array in place.
            val oldValue = __v_raw.children
            __v_raw.children = value
            _tRS(__v_raw, "children", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
