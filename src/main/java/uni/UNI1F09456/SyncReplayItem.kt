/*
 * Maps a synced quote JSON object to reply fields: quote becomes replayMsg, baseMsg becomes
 * content.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

class SyncReplayItem(json: UTSJSONObject) : UTSJSONObject() {
    var isReplay: Boolean = true

    var replayMsg: Any? = json["quote"]

    var content: Any? = json["baseMsg"]

    var quoteMsgNickName: Any? = json["quoteMsgNickName"]
}
