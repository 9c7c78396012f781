/*
 * JSON-backed menu entry holding a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem5 : UTSJSONObject() {
    var label: String = "历史对话搜索";
    var desc: String = "随时找回聊过的内容";
    var icon: String = "s4";
}
