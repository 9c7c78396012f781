package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Another runtime type token for ChatTextType, the same as SyncTextTypeToken1.
 */
internal open class SyncTextTypeToken2: TypeToken<ChatTextType> {
	constructor() : super() {
	}
}
