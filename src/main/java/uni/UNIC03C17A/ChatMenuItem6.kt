/*
 * JSON-backed menu entry with a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem6 : UTSJSONObject() {
    var label: String = "每日寄语";
    var desc: String = "来自世界一角的片刻呼吸";
    var icon: String = "s3";
}
