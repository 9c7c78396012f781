/*
 * Subclasses the gson TypeToken so that PassThrough__16 stays available as a runtime type for
 * parsing, despite type erasure.
 */
package uni.UNI1F09456

import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION") class GenUniModulesCoolUiComponentsClBannerClBannerSetupLambda15Lambda0InlinedParsePt1 : TypeToken<PassThrough__16>() {}
