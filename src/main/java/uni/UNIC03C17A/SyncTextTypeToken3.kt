package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Runtime type token for ChatTextType, matching the other sync tokens.
 */
internal open class SyncTextTypeToken3: TypeToken<ChatTextType> {
	constructor() : super() {
	}
}
