package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Gson TypeToken subclass that captures ChatTextType as the generic type to deserialize.
 */
internal open class SendTextTypeToken: TypeToken<ChatTextType> {
	constructor() : super() {
	}
}
