/*
 * Config object for the search page, with a path and a nested style object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatSearchPage internal constructor() : UTSJSONObject() {
    var path: String = "search";
    var style: ChatSearchPageStyle = ChatSearchPageStyle();
}
