/*
 * Page entry with a route path, a PayDeskPageStyle object, and isTemp defaulting to true.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PayDeskPage : UTSJSONObject() {
    var path: String = "uni_modules/uni-pay-x/pages/pay-desk/pay-desk"
    var style: PayDeskPageStyle = PayDeskPageStyle()
    var isTemp: Boolean = true
}
