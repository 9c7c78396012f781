package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

/**
 * Holds one msg string in a JSON object; it starts empty.
 */
open class ChunkData: UTSJSONObject {
	constructor() : super()
	open var msg: String = ""
}
