/*
 * Copies a ChatTextType's content and reply fields into a JSON object, storing the content under
 * msg.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class ChatMessageData: UTSJSONObject {
	constructor(type: ChatTextType) : super() {
		this.msg = type.content
		this.isReplay = type.isReplay
		this.replayMsgId = type.replayMsgId
		this.replayMsg = type.replayMsg
	}
	open var msg: String
	open var isReplay: Boolean? = null
	open var replayMsgId: String? = null
	open var replayMsg: String? = null
}
