/*
 * Holds parameters that restart a pager at page 1.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class RefreshParams: UTSJSONObject {
	constructor() : super() {
		this.page = 1
	}
	open var page: Number
}
