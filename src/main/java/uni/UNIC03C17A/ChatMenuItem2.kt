/*
 * JSON-backed menu entry with a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem2 : UTSJSONObject() {
    var label: String = "长期记忆";
    var desc: String = "聊过的内容Ta会记住";
    var icon: String = "s1";
}
