/*
 * Config object for the announcement page, with a path and a nested style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatAnnouncementPage internal constructor() : UTSJSONObject() {
    var path: String = "announcement";
    var style: ChatAnnouncementPageStyle = ChatAnnouncementPageStyle();
}
