/*
 * Page entry pairing a route path with a WebviewPageStyle object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class WebviewPage : UTSJSONObject() {
    var path: String = "pages/webview/index"
    var style: WebviewPageStyle = WebviewPageStyle()
}
