package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

/**
 * Maps quote, baseMsg and quoteMsgNickName from JSON into reply fields, with isReplay always
 * starting as true.
 */
open class QuoteMsgData: UTSJSONObject {
	constructor(json: UTSJSONObject) : super() {
		this.replayMsg = json["quote"]
		this.content = json["baseMsg"]
		this.quoteMsgNickName = json["quoteMsgNickName"]
	}
	open var isReplay: Boolean = true
	open var replayMsg: Any? = null
	open var content: Any? = null
	open var quoteMsgNickName: Any? = null
}
