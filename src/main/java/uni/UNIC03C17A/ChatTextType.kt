/*
 * Describes one chat text segment. Only content is required; every other field, from sender and
 * receiver ids to reply data, width and attached images, is nullable and defaults to null, so
 * callers pass just the fields they have. Like ChatItem, it can hand out a reactive wrapper of
 * itself through __v_create.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST")
open class ChatTextType : UTSReactiveObject {
    @JsonNotNull
    open var content: String
    open var icon: String?
    open var id: String?
    open var recvId: String?
    open var sendId: String?
    open var sendTime: String?
    open var status: String?
    open var type: String?
    open var isReplay: Boolean?
    open var replayMsgId: String?
    open var replayMsg: String?
    open var isParseHTML: Boolean?
    open var width: Number?
    open var sendNickName: String?
    open var quoteMsgNickName: String?
    open var segmentStart: Boolean?
    open var images: UTSArray<ImageInfo>?
    constructor(@JsonNotNull content: String, icon: String? = null, id: String? = null, recvId: String? = null, sendId: String? = null, sendTime: String? = null, status: String? = null, type: String? = null, isReplay: Boolean? = null, replayMsgId: String? = null, replayMsg: String? = null, isParseHTML: Boolean? = null, width: Number? = null, sendNickName: String? = null, quoteMsgNickName: String? = null, segmentStart: Boolean? = null, images: UTSArray<ImageInfo>? = null) : super() {
        // Fields are assigned in parameter order; with named arguments, for example
        // ChatTextType(content = "hi", sendId = s), the other fifteen fields stay null.
        this.content = content;
        this.icon = icon;
        this.id = id;
        this.recvId = recvId;
        this.sendId = sendId;
        this.sendTime = sendTime;
        this.status = status;
        this.type = type;
        this.isReplay = isReplay;
        this.replayMsgId = replayMsgId;
        this.replayMsg = replayMsg;
        this.isParseHTML = isParseHTML;
        this.width = width;
        this.sendNickName = sendNickName;
        this.quoteMsgNickName = quoteMsgNickName;
        this.segmentStart = segmentStart;
        this.images = images;
    }
    /**
     * Passes this instance and the three flags to ChatTextTypeReactiveObject and returns the
     * result as a UTSReactiveObject.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChatTextTypeReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
    }
}
