/*
 * Holds the class names applied to the upload control's icon through pt.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class UploadIconStyle : UTSJSONObject() {
    var className: String = "bg--bracket-start--hash-ccc-bracket-end- text-white rounded-full "
}
