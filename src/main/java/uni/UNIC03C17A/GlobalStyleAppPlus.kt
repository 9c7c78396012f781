/*
 * Nested options for GlobalStyle.app_plus: scroll indicator off, bounce none, adjustPan input.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class GlobalStyleAppPlus : UTSJSONObject() {
    var scrollIndicator: Boolean = false
    var bounce: String = "none"
    var softinputMode: String = "adjustPan"
}
