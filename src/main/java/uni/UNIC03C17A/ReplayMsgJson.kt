/*
 * Marks a message as a reply: quote becomes replayMsg, baseMsg becomes content, and a missing
 * nickname defaults to an empty string.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ReplayMsgJson : UTSJSONObject {
    constructor(obj: UTSJSONObject) {
        this.isReplay = true
        this.replayMsg = obj.get("quote")
        this.content = obj.get("baseMsg")
        this.quoteMsgNickName = obj.get("quoteMsgNickName") ?: ""
    }
    var isReplay: Boolean
    var replayMsg: Any?
    var content: Any?
    var quoteMsgNickName: Any
}
