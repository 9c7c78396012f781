/*
 * Config object for the history page; it sets only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatHistoryPage internal constructor() : UTSJSONObject() {
    var path: String = "history";
}
