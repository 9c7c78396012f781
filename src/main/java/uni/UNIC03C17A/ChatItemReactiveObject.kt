/*
 * Reactive view of a ChatItem that holds only the three flags besides the raw item: each of its
 * four properties reads from and writes to __v_raw. Getters pass the raw object, the property
 * name, the raw value and the readonly and shallow flags to _tRG and return its result. Setters
 * keep a fixed order: check __v_canSet, save the old value, write the raw object, then call _tRS
 * with the old and new values.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

class ChatItemReactiveObject : ChatItem, IUTSReactive<ChatItem> {
    override var __v_raw: ChatItem
    override var __v_isReadonly: Boolean
    override var __v_isShallow: Boolean
    override var __v_skip: Boolean
    /**
     * ChatItem's constructor needs the four values, so they are taken from the raw item; the
     * accessors below read and write __v_raw rather than fields of this wrapper.
     */
    constructor(__v_raw: ChatItem, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(__v_raw.avatar, __v_raw.text, __v_raw.type, __v_raw.doing) {
        this.__v_raw = __v_raw;
        this.__v_isReadonly = __v_isReadonly;
        this.__v_isShallow = __v_isShallow;
        this.__v_skip = __v_skip;
    }
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChatItemReactiveObject {
        // Only the flags change; the new wrapper shares the same raw item, so state written
        // through one is seen by the other.
        return ChatItemReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip);
    }
    override var avatar: String?
        get() {
            return _tRG(this.__v_raw, "avatar", this.__v_raw.avatar, this.__v_isReadonly, this.__v_isShallow);
        }
        set(avatar) {
            // A refused write returns silently: the raw field keeps its value and _tRS is not
            // called.
            if (!this.__v_canSet("avatar")) {
                return;
            }
            val oldValue = this.__v_raw.avatar;
            this.__v_raw.avatar = avatar;
            _tRS(this.__v_raw, "avatar", oldValue, avatar);
        }
    override var text: UTSArray<ChatTextType>
        get() {
            return _tRG(this.__v_raw, "text", this.__v_raw.text, this.__v_isReadonly, this.__v_isShallow);
        }
        set(text) {
            if (!this.__v_canSet("text")) {
                return;
            }
            val oldValue = this.__v_raw.text;
            this.__v_raw.text = text;
            _tRS(this.__v_raw, "text", oldValue, text);
        }
    override var type: String
        get() {
            return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow);
        }
        set(type) {
            if (!this.__v_canSet("type")) {
                return;
            }
            val oldValue = this.__v_raw.type;
            this.__v_raw.type = type;
            _tRS(this.__v_raw, "type", oldValue, type);
        }
    override var doing: Boolean?
        get() {
            return _tRG(this.__v_raw, "doing", this.__v_raw.doing, this.__v_isReadonly, this.__v_isShallow);
        }
        set(doing) {
            if (!this.__v_canSet("doing")) {
                return;
            }
            val oldValue = this.__v_raw.doing;
            this.__v_raw.doing = doing;
            _tRS(this.__v_raw, "doing", oldValue, doing);
        }
}
