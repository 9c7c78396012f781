/*
 * Holds a bold class name for the contact form item's label.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ContactLabelStyle : UTSJSONObject() {
    var className: String = "font-bold"
}
