/*
 * Wraps a URL passed as push data to the webview page.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PushUrlData: UTSJSONObject {
	constructor(url: String) : super() {
		this.url = url
	}
	var url: String
}
