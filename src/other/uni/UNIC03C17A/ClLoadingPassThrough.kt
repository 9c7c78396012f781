package uni.UNIC03C17A

import io.dcloud.uts.UTSObject

/**
 * Loading passThrough透传属性
 */
open class ClLoadingPassThrough(
    var className: String? = null,
    var icon: ClIconProps? = null,
): UTSObject()
