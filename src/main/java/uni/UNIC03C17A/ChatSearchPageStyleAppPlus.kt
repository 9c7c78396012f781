/*
 * Holds the app_plus option of the search page; bounce is none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatSearchPageStyleAppPlus internal constructor() : UTSJSONObject() {
    var bounce: String = "none";
}
