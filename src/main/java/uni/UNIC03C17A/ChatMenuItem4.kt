/*
 * JSON-backed menu entry with a fixed label, description and icon key.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMenuItem4 : UTSJSONObject() {
    var label: String = "拾光回顾";
    var desc: String = "重要瞬间自动珍藏回顾";
    var icon: String = "s5";
}
