/*
 * Config object for the main chat page, with a path and a nested style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMainPage internal constructor() : UTSJSONObject() {
    var path: String = "main";
    var style: ChatMainPageStyle = ChatMainPageStyle();
}
