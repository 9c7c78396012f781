/*
 * Config object for the chat index page, with a path and a nested style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatIndexPage internal constructor() : UTSJSONObject() {
    var path: String = "index";
    var style: ChatIndexPageStyle = ChatIndexPageStyle();
}
