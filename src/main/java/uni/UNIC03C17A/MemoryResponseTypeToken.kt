package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Keeps MemoryResponse's type available at runtime for Gson parsing.
 */
internal open class MemoryResponseTypeToken: TypeToken<MemoryResponse>()
