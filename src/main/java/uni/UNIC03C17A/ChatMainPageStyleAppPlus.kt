/*
 * Holds the app_plus option of the main chat page; bounce is none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatMainPageStyleAppPlus internal constructor() : UTSJSONObject() {
    var bounce: String = "none";
}
