/*
 * Title text and background color forming PayDeskPage's nested style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PayDeskPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "收银台"
    var backgroundColor: String = "#F8F8F8"
}
