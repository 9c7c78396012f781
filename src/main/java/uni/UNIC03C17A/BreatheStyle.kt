package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

// 呼吸动画样式
open class BreatheStyle(
    @JsonNotNull
    open var circle1: CircleStyle,
    @JsonNotNull
    open var circle2: CircleStyle,
    @JsonNotNull
    open var circle3: CircleStyle
): UTSObject()
