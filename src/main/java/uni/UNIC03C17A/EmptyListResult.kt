/*
 * Builds the empty list result handed to the pager when the memory request returns nothing: no
 * items, with empty pagination.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

open class EmptyListResult: UTSJSONObject {
	constructor(params: UTSJSONObject) : super() {
		this.list = UTSArray()
		this.pagination = EmptyPagination(params)
	}
	open var list: UTSArray<MemoryItem>
	open var pagination: EmptyPagination
}
