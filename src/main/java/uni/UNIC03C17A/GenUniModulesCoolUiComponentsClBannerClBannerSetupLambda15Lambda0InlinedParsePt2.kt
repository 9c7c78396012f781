package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

/**
 * Captures the same PassThrough__19 type as Pt1, through its own subclass.
 */
class GenUniModulesCoolUiComponentsClBannerClBannerSetupLambda15Lambda0InlinedParsePt2 : TypeToken<PassThrough__19>()
