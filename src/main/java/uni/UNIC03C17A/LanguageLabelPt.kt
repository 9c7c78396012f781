/*
 * Holds the class string passed as a list item's label styling.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class LanguageLabelPt internal constructor() : UTSJSONObject() {
    var className: String = "font-bold ml--bracket-start--13-bracket-end-"
}
