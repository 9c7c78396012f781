/*
 * Holds optional image settings, each nullable with a null default, so callers set only what they
 * need; height and width are typed Any, and pt holds a ClImagePassThrough.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ClImageProps (
    var className: String? = null,
    var pt: ClImagePassThrough? = null,
    var src: String? = null,
    var mode: String? = null,
    var border: Boolean? = null,
    var preview: Boolean? = null,
    var previewList: UTSArray<String>? = null,
    var height: Any? = null,
    var width: Any? = null,
    var showLoading: Boolean? = null,
    var lazyLoad: Boolean? = null,
    var fadeShow: Boolean? = null,
    var webp: Boolean? = null,
    var showMenuByLongpress: Boolean? = null
) : UTSObject()
