/*
 * JSON object holding one fixed CSS class-name string for icon styling.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class IconStyle : UTSJSONObject() {
    var className: String = "-important-text--bracket-start--hash-edba6f-bracket-end-";
}
