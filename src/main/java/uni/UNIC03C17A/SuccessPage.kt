/*
 * Page entry with a route path, a SuccessPageStyle object, and isTemp defaulting to true.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class SuccessPage : UTSJSONObject() {
    var path: String = "uni_modules/uni-pay-x/pages/success/success"
    var style: SuccessPageStyle = SuccessPageStyle()
    var isTemp: Boolean = true
}
