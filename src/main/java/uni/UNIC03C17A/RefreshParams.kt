package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class RefreshParams: UTSJSONObject {
	@Suppress("USELESS_CAST")
	constructor() : super() {
		this.page = 1 as Number
	}
	open var page: Number
}
