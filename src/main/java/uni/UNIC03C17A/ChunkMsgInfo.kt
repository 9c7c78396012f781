package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

/**
 * Reads msgId and terminalTime from a JSON object into untyped id and sendTime fields.
 */
open class ChunkMsgInfo: UTSJSONObject {
	constructor(json: UTSJSONObject) : super() {
		this.id = json["msgId"]
		this.sendTime = json["terminalTime"]
	}
	open var id: Any? = null
	open var sendTime: Any? = null
}
