package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Keeps Response__1's type available at runtime for Gson parsing.
 */
internal open class ResponseTypeToken: TypeToken<Response__1>()
