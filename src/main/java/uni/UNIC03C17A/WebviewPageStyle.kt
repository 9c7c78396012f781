/*
 * Style for WebviewPage: navigationStyle default and a nested app_plus options object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class WebviewPageStyle : UTSJSONObject() {
    var navigationStyle: String = "default"
    var app_plus: WebviewStyleAppPlus = WebviewStyleAppPlus()
}
