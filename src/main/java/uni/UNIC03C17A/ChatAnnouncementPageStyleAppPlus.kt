/*
 * Holds the app_plus option for the announcement page, with bounce set to none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatAnnouncementPageStyleAppPlus internal constructor() : UTSJSONObject() {
    var bounce: String = "none";
}
