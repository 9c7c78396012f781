/*
 * Holds one page's route path, nested style object and an isTemp flag defaulting to true.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class AdWebviewPage : UTSJSONObject() {
    var path: String = "uni_modules/uni-pay-x/pages/ad-interactive-webview/ad-interactive-webview"
    var style: AdWebviewPageStyle = AdWebviewPageStyle()
    var isTemp: Boolean = true
}
