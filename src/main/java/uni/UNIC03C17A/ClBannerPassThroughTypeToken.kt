package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Subclassing keeps PassThrough__19 readable at runtime despite erasure, so Gson can parse to it.
 */
class GenUniModulesCoolUiComponentsClBannerClBannerSetupLambda15Lambda0InlinedParsePt1 : TypeToken<PassThrough__19>()
