package uni.UNIC03C17A

import io.dcloud.uts.UTSObject

// 返回选项
open class BackOptions(
    open var delta: Number? = null,
    open var animationType: String? = null,
    open var animationDuration: Number? = null,
    open var success: ((data: Any) -> Unit)? = null,
    open var fail: ((data: Any) -> Unit)? = null,
    open var complete: ((data: Any) -> Unit)? = null
): UTSObject()
