/*
 * Describes pagination for an empty result: page 1, total 0, and whatever size the caller asked
 * for.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class EmptyPagination: UTSJSONObject {
	constructor(params: UTSJSONObject) : super() {
		this.page = 1
		this.size = params["size"]
		this.total = 0
	}
	open var page: Number
	open var size: Any? = null
	open var total: Number
}
