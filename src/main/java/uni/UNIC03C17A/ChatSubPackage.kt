/*
 * Groups the seven chat page objects under the root pages/chat.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class ChatSubPackage internal constructor() : UTSJSONObject() {
    var root: String = "pages/chat";
    /**
     * Each instance creates new page objects, and the list keeps the order written here.
     */
    var pages: UTSArray<UTSJSONObject> = _uA(
        ChatIndexPage(),
        ChatMainPage(),
        ChatSetPage(),
        ChatHistoryPage(),
        ChatStartPage(),
        ChatSearchPage(),
        ChatAnnouncementPage()
    );
}
