/*
 * Title and background color used as AdWebviewPage's nested style object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class AdWebviewPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "ad"
    var backgroundColor: String = "#F8F8F8"
}
