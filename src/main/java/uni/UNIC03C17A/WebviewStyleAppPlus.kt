/*
 * Nested app_plus options for WebviewPageStyle, setting only bounce to none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class WebviewStyleAppPlus : UTSJSONObject() {
    var bounce: String = "none"
}
