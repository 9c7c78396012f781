/*
 * Defines a second gson TypeToken subclass for PassThrough__16, whose type argument is read from
 * the generic superclass at parse time.
 */
package uni.UNI1F09456

import io.dcloud.uts.gson.reflect.TypeToken

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION") class GenUniModulesCoolUiComponentsClBannerClBannerSetupLambda15Lambda0InlinedParsePt2 : TypeToken<PassThrough__16>() {}
