/*
 * Title text and background color forming SuccessPage's nested style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class SuccessPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "支付成功"
    var backgroundColor: String = "#F8F8F8"
}
