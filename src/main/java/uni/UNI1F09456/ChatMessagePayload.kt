/*
 * Wraps a ChatTextType as a JSON object, copying its content into msg along with its reply fields.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

class ChatMessagePayload(type: ChatTextType) : UTSJSONObject() {
    var msg: String = type.content

    var isReplay: Boolean? = type.isReplay

    var replayMsgId: String? = type.replayMsgId

    var replayMsg: String? = type.replayMsg
}
