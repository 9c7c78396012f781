/*
 * Reads msgId and terminalTime from a JSON object into untyped id and sendTime.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

class ChunkMessage(json: UTSJSONObject) : UTSJSONObject() {
    var id: Any? = json["msgId"]

    var sendTime: Any? = json["terminalTime"]
}
