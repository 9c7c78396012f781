/*
 * Page entry with a route path and an empty UTSJSONObject as its style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PayPage : UTSJSONObject() {
    var path: String = "pages/pay/index"
    var style: UTSJSONObject = UTSJSONObject()
}
