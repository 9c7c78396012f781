package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * A second TypeToken for ChatTextType, identical in shape to SendTextTypeToken.
 */
internal open class SyncTextTypeToken: TypeToken<ChatTextType> {
	constructor() : super() {
	}
}
