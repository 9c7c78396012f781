/*
 * Holds the class name used as the inner style of the emergency contact name input.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class EmergencyContactInputInnerStyle: UTSJSONObject() {
    var `className`: String = "-important-text--bracket-start--hash-333-bracket-end-"
}
