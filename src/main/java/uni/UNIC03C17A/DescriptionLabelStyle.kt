/*
 * Holds a bold class name for the description form item's label.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class DescriptionLabelStyle : UTSJSONObject() {
    var className: String = "font-bold"
}
