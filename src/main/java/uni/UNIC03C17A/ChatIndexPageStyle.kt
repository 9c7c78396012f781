/*
 * Style for the chat index page: custom navigation plus an app_plus block.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatIndexPageStyle internal constructor() : UTSJSONObject() {
    var navigationStyle: String = "custom";
    var app_plus: ChatIndexPageStyleAppPlus = ChatIndexPageStyleAppPlus();
}
