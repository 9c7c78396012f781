/*
 * Holds the textarea's pass-through styling: an outer class list that gains h71rpx when
 * unref(isH5)() is true, plus an inner element's classes.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uniapp.vue.*

open class ChatInputPt : UTSJSONObject() {
    open var inner: ChatInputPtInner = ChatInputPtInner()
    open var className: String = "-important-bg-white -important-p-0 -important-w-auto flex-1" + if (unref(isH5)()) {
        " h71rpx"
    } else {
        ""
    }
}
