package uni.UNIC03C17A

import io.dcloud.uts.UTSObject

/**
 * Loading props属性
 */
open class ClLoadingProps(
    var className: String? = null,
    var pt: ClLoadingPassThrough? = null,
    var loading: Boolean? = null,
    var size: Any? = null,
    var color: String? = null,
): UTSObject()
