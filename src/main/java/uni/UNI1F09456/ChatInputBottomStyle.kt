/*
 * Builds a style object whose bottom offset is the keyboard height in pixels while focused, or 0px
 * otherwise.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.*

open class ChatInputBottomStyle(isFocus: Ref<Boolean>, keyboardHeight: Ref<Number>) : UTSJSONObject() {
    open var bottom: String = if (isFocus.value) {
        keyboardHeight.value.toString(10) + "px"
    } else {
        "0px"
    }
}
