/*
 * JSON object holding one text chunk in msg, empty until assigned.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

class ChunkData : UTSJSONObject() {
    var msg: String = ""
}
