/*
 * Holds a bold class name for the image-upload form item's label.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class UploadLabelStyle : UTSJSONObject() {
    var className: String = "font-bold"
}
