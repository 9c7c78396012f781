/*
 * Style for the search page: custom navigation plus an app_plus block.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatSearchPageStyle internal constructor() : UTSJSONObject() {
    var navigationStyle: String = "custom";
    var app_plus: ChatSearchPageStyleAppPlus = ChatSearchPageStyleAppPlus();
}
