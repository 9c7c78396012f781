/*
 * Style for the announcement page: custom navigation plus an app_plus block.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatAnnouncementPageStyle internal constructor() : UTSJSONObject() {
    var navigationStyle: String = "custom";
    var app_plus: ChatAnnouncementPageStyleAppPlus = ChatAnnouncementPageStyleAppPlus();
}
