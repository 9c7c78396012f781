/*
 * Holds the app_plus option of the chat index page; bounce is none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatIndexPageStyleAppPlus internal constructor() : UTSJSONObject() {
    var bounce: String = "none";
}
