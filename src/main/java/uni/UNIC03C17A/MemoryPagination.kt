package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

/**
 * Describes pagination for a result fetched in one piece: page and size echo the request params,
 * and total counts the items received.
 */
open class MemoryPagination: UTSJSONObject {
	constructor(params: UTSJSONObject, items: UTSArray<UTSJSONObject>) : super() {
		this.page = params["page"]
		this.size = params["size"]
		this.total = items.length
	}
	open var page: Any? = null
	open var size: Any? = null
	open var total: Number
}
