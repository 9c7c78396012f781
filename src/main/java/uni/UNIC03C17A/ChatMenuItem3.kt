/*
 * JSON-backed menu entry carrying a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem3 : UTSJSONObject() {
    var label: String = "图片上传";
    var desc: String = "支持在对话中发送图片";
    var icon: String = "s2";
}
