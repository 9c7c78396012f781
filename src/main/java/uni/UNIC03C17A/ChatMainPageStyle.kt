/*
 * Style for the main chat page: custom navigation plus an app_plus block.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMainPageStyle internal constructor() : UTSJSONObject() {
    var navigationStyle: String = "custom";
    var app_plus: ChatMainPageStyleAppPlus = ChatMainPageStyleAppPlus();
}
