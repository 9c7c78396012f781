/*
 * JSON-backed menu entry holding a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem1 : UTSJSONObject() {
    var label: String = "无限对话";
    var desc: String = "想聊多久，就聊多久";
    var icon: String = "s0";
}
