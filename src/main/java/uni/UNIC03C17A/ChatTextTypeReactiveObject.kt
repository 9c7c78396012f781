/*
 * Wraps one ChatTextType record so that every field read and write goes through the uni-app Vue
 * runtime helpers, with the plain record kept in __v_raw. Each getter hands _tRG the raw record,
 * the field key, the current raw value and the readonly and shallow flags, and returns what _tRG
 * gives back. Each setter first asks __v_canSet, then writes the raw record, then reports the key
 * with its old and new values to _tRS. __v_clone builds another wrapper over the same raw record
 * with different flags, so writes through either wrapper land in one shared object.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.IUTSReactive
import io.dcloud.uniapp.vue._tRG
import io.dcloud.uniapp.vue._tRS
import io.dcloud.uts.UTSArray

/**
 * Is both a ChatTextType and an IUTSReactive of it, so it can go wherever the plain type is
 * expected while all seventeen overridden properties delegate to __v_raw.
 */
class ChatTextTypeReactiveObject : ChatTextType, IUTSReactive<ChatTextType> {
    /**
     * The plain record that every accessor reads and writes; wrappers made by __v_clone share this
     * same object.
     */
    override var __v_raw: ChatTextType;
    /**
     * Together with __v_isShallow, forwarded to every _tRG call alongside the raw value.
     */
    override var __v_isReadonly: Boolean;
    override var __v_isShallow: Boolean;
    override var __v_skip: Boolean;
    /**
     * The super call copies the raw record's current field values into the base class, but every
     * property is overridden with accessors on __v_raw, so later reads and writes never use those
     * copies; if __v_raw.content later becomes "b", the content getter passes "b" to _tRG.
     */
    constructor(__v_raw: ChatTextType, __v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean) : super(content = __v_raw.content, icon = __v_raw.icon, id = __v_raw.id, recvId = __v_raw.recvId, sendId = __v_raw.sendId, sendTime = __v_raw.sendTime, status = __v_raw.status, type = __v_raw.type, isReplay = __v_raw.isReplay, replayMsgId = __v_raw.replayMsgId, replayMsg = __v_raw.replayMsg, isParseHTML = __v_raw.isParseHTML, width = __v_raw.width, sendNickName = __v_raw.sendNickName, quoteMsgNickName = __v_raw.quoteMsgNickName, segmentStart = __v_raw.segmentStart, images = __v_raw.images) {
        this.__v_raw = __v_raw
        this.__v_isReadonly = __v_isReadonly
        this.__v_isShallow = __v_isShallow
        this.__v_skip = __v_skip
    }
    /**
     * Passes this.__v_raw rather than this, so the clone wraps the plain record directly instead
     * of nesting wrappers; only the three flags differ.
     */
    override fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): ChatTextTypeReactiveObject {
        return ChatTextTypeReactiveObject(this.__v_raw, __v_isReadonly, __v_isShallow, __v_skip)
    }
    /**
     * The only non-null field, so the setter's value is always a String and the getter must return
     * a String from _tRG.
     */
    override var content: String
        get() { return _tRG(this.__v_raw, "content", this.__v_raw.content, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            // When __v_canSet refuses the key, the write is dropped silently: the raw record keeps
            // its value and _tRS is not called.
            if (!__v_canSet("content")) {
                return
            }
            // Read before the assignment below, otherwise _tRS would receive the new value as both
            // old and new.
            val oldValue = this.__v_raw.content
            this.__v_raw.content = value!!
            // Runs after the raw record is updated, so at this point the record already holds the
            // new value next to the captured old one.
            _tRS(this.__v_raw, "content", oldValue, value!!)
        }
    override var icon: String?
        get() { return _tRG(this.__v_raw, "icon", this.__v_raw.icon, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("icon")) {
                return
            }
            val oldValue = this.__v_raw.icon
            // Nullable fields like this one take null and pass it unchanged to both the raw record
            // and _tRS.
            this.__v_raw.icon = value
            _tRS(this.__v_raw, "icon", oldValue, value)
        }
    override var id: String?
        get() { return _tRG(this.__v_raw, "id", this.__v_raw.id, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("id")) {
                return
            }
            val oldValue = this.__v_raw.id
            this.__v_raw.id = value
            _tRS(this.__v_raw, "id", oldValue, value)
        }
    override var recvId: String?
        get() { return _tRG(this.__v_raw, "recvId", this.__v_raw.recvId, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("recvId")) {
                return
            }
            val oldValue = this.__v_raw.recvId
            this.__v_raw.recvId = value
            _tRS(this.__v_raw, "recvId", oldValue, value)
        }
    override var sendId: String?
        get() { return _tRG(this.__v_raw, "sendId", this.__v_raw.sendId, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("sendId")) {
                return
            }
            val oldValue = this.__v_raw.sendId
            this.__v_raw.sendId = value
            _tRS(this.__v_raw, "sendId", oldValue, value)
        }
    override var sendTime: String?
        get() { return _tRG(this.__v_raw, "sendTime", this.__v_raw.sendTime, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("sendTime")) {
                return
            }
            val oldValue = this.__v_raw.sendTime
            this.__v_raw.sendTime = value
            _tRS(this.__v_raw, "sendTime", oldValue, value)
        }
    override var status: String?
        get() { return _tRG(this.__v_raw, "status", this.__v_raw.status, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("status")) {
                return
            }
            val oldValue = this.__v_raw.status
            this.__v_raw.status = value
            _tRS(this.__v_raw, "status", oldValue, value)
        }
    override var type: String?
        get() { return _tRG(this.__v_raw, "type", this.__v_raw.type, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("type")) {
                return
            }
            val oldValue = this.__v_raw.type
            this.__v_raw.type = value
            _tRS(this.__v_raw, "type", oldValue, value)
        }
    /**
     * Boolean fields follow the same path as the strings; the raw record can hold true, false or
     * null.
     */
    override var isReplay: Boolean?
        get() { return _tRG(this.__v_raw, "isReplay", this.__v_raw.isReplay, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("isReplay")) {
                return
            }
            val oldValue = this.__v_raw.isReplay
            this.__v_raw.isReplay = value
            _tRS(this.__v_raw, "isReplay", oldValue, value)
        }
    override var replayMsgId: String?
        get() { return _tRG(this.__v_raw, "replayMsgId", this.__v_raw.replayMsgId, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("replayMsgId")) {
                return
            }
            val oldValue = this.__v_raw.replayMsgId
            this.__v_raw.replayMsgId = value
            _tRS(this.__v_raw, "replayMsgId", oldValue, value)
        }
    override var replayMsg: String?
        get() { return _tRG(this.__v_raw, "replayMsg", this.__v_raw.replayMsg, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("replayMsg")) {
                return
            }
            val oldValue = this.__v_raw.replayMsg
            this.__v_raw.replayMsg = value
            _tRS(this.__v_raw, "replayMsg", oldValue, value)
        }
    override var isParseHTML: Boolean?
        get() { return _tRG(this.__v_raw, "isParseHTML", this.__v_raw.isParseHTML, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("isParseHTML")) {
                return
            }
            val oldValue = this.__v_raw.isParseHTML
            this.__v_raw.isParseHTML = value
            _tRS(this.__v_raw, "isParseHTML", oldValue, value)
        }
    /**
     * Typed as Number, so whatever numeric subtype the caller assigns is stored in the raw record
     * as given.
     */
    override var width: Number?
        get() { return _tRG(this.__v_raw, "width", this.__v_raw.width, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("width")) {
                return
            }
            val oldValue = this.__v_raw.width
            this.__v_raw.width = value
            _tRS(this.__v_raw, "width", oldValue, value)
        }
    override var sendNickName: String?
        get() { return _tRG(this.__v_raw, "sendNickName", this.__v_raw.sendNickName, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("sendNickName")) {
                return
            }
            val oldValue = this.__v_raw.sendNickName
            this.__v_raw.sendNickName = value
            _tRS(this.__v_raw, "sendNickName", oldValue, value)
        }
    override var quoteMsgNickName: String?
        get() { return _tRG(this.__v_raw, "quoteMsgNickName", this.__v_raw.quoteMsgNickName, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("quoteMsgNickName")) {
                return
            }
            val oldValue = this.__v_raw.quoteMsgNickName
            this.__v_raw.quoteMsgNickName = value
            _tRS(this.__v_raw, "quoteMsgNickName", oldValue, value)
        }
    override var segmentStart: Boolean?
        get() { return _tRG(this.__v_raw, "segmentStart", this.__v_raw.segmentStart, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("segmentStart")) {
                return
            }
            val oldValue = this.__v_raw.segmentStart
            this.__v_raw.segmentStart = value
            _tRS(this.__v_raw, "segmentStart", oldValue, value)
        }
    /**
     * The getter hands _tRG the array reference held by the raw record; the setter replaces that
     * reference as a whole, so changing elements inside the array does not pass through this
     * setter.
     */
    override var images: UTSArray<ImageInfo>?
        get() { return _tRG(this.__v_raw, "images", this.__v_raw.images, this.__v_isReadonly, this.__v_isShallow) }
        set(value) {
            if (!__v_canSet("images")) {
                return
            }
            val oldValue = this.__v_raw.images
            this.__v_raw.images = value
            _tRS(this.__v_raw, "images", oldValue, value)
        }
}
