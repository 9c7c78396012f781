/*
 * Wraps a ClListItem so that every field read and write goes to the object held in __v_raw. Reads
 * pass through _tRG, and changes are passed to _tRS. The superclass constructor gets copies of the
 * raw fields, but the overridden accessors never use them, so the wrapper and its raw object show
 * the same data. The flags stored in init reach _tRG and every clone.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS

class ClListItemReactiveObject (__v_raw: ClListItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClListItem(__v_raw.label, __v_raw.path, __v_raw.icon, __v_raw.darkIcon, __v_raw.idx), IUTSReactive<ClListItem> {
    override var __v_raw: ClListItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * Builds a new wrapper around the same __v_raw, so a clone with other flags still reads and
     * edits the same underlying item.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ClListItemReactiveObject {
        return ClListItemReactiveObject(__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    override var label: String
        get() = _tRG(__v_raw, "label", __v_raw.label, __v_isReadonly, __v_isShallow)
        set(value) {
            // When __v_canSet refuses the key, the setter returns silently: __v_raw keeps its
            // value and _tRS is not called.
            if (!__v_canSet("label")) {
                return
            }
            // The old value is read before the write so that _tRS gets both the previous and the
            // new value; reading it afterwards would pass the new value twice. The path, icon,
            // darkIcon and idx setters repeat these steps.
            val oldValue = __v_raw.label
            __v_raw.label = value
            _tRS(__v_raw, "label", oldValue, value)
        }
    override var path: String
        get() = _tRG(__v_raw, "path", __v_raw.path, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("path")) {
                return
            }
            val oldValue = __v_raw.path
            __v_raw.path = value
            _tRS(__v_raw, "path", oldValue, value)
        }
    override var icon: String
        get() = _tRG(__v_raw, "icon", __v_raw.icon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val oldValue = __v_raw.icon
            __v_raw.icon = value
            _tRS(__v_raw, "icon", oldValue, value)
        }
    override var darkIcon: String
        get() = _tRG(__v_raw, "darkIcon", __v_raw.darkIcon, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("darkIcon")) {
                return
            }
            val oldValue = __v_raw.darkIcon
            __v_raw.darkIcon = value
            _tRS(__v_raw, "darkIcon", oldValue, value)
        }
    override var idx: Number?
        get() = _tRG(__v_raw, "idx", __v_raw.idx, __v_isReadonly, __v_isShallow)
        set(value) {
            if (!__v_canSet("idx")) {
                return
            }
            val oldValue = __v_raw.idx
            __v_raw.idx = value
            _tRS(__v_raw, "idx", oldValue, value)
        }
    init {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
}
