/*
 * Holds one chat entry: an optional avatar, the list of text segments, a required type string and
 * an optional doing flag, and can produce a reactive wrapper of itself.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray

@Suppress("UNCHECKED_CAST")
open class ChatItem : UTSReactiveObject {
    open var avatar: String?
    @JsonNotNull
    open var text: UTSArray<ChatTextType>
    @JsonNotNull
    open var type: String
    open var doing: Boolean?
    constructor(avatar: String? = null, @JsonNotNull text: UTSArray<ChatTextType>, @JsonNotNull type: String, doing: Boolean? = null) : super() {
        this.avatar = avatar;
        this.text = text;
        this.type = type;
        this.doing = doing;
    }
    /**
     * The wrapper keeps this instance as its raw object, so writes made through it land here.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return ChatItemReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
    }
}
