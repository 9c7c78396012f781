package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

/**
 * Wraps a single content string in a JSON object.
 */
open class ContentData: UTSJSONObject {
	constructor(content: String) : super() {
		this.content = content
	}
	open var content: String
}
