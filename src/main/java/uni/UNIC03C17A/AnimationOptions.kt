/*
 * Holds animation settings that are all optional and default to null: timing numbers, flags, an
 * optional bezier array and three callbacks, for the start, for each frame's progress and for
 * completion. __v_create returns an AnimationOptionsReactiveObject that wraps this instance.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject
import io.dcloud.uts.UTSArray

// 动画配置选项
open class AnimationOptions(
    open var duration: Number? = null,
    open var loop: Number? = null,
    open var alternate: Boolean? = null,
    open var sequential: Boolean? = null,
    open var timingFunction: String? = null,
    open var bezier: UTSArray<Number>? = null,
    open var complete: (() -> Unit)? = null,
    open var start: (() -> Unit)? = null,
    open var frame: ((progress: Number) -> Unit)? = null
): UTSReactiveObject() {
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return AnimationOptionsReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip);
    }
}
