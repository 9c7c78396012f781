package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing keeps ClBannerPassThrough readable at runtime despite erasure, so Gson can parse to it.
 */
class ClBannerPassThroughTypeToken : TypeToken<ClBannerPassThrough>()
