/*
 * No-argument callback that ends a resize. It stores the touch state, the resizing flag, the
 * centre-and-adjust function and the guide-line flag, and passes them all to gen_onResizeEnd_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class ResizeEndHandler: Function0<Unit> {
    private var touch: TouchState
    private var isResizing: Ref<Boolean>
    private var centerAndAdjust: KFunction<Unit>
    private var showGuideLines: Ref<Boolean>
    constructor(touch: TouchState, isResizing: Ref<Boolean>, centerAndAdjust: KFunction<Unit>, showGuideLines: Ref<Boolean>) {
        this.touch = touch
        this.isResizing = isResizing
        this.centerAndAdjust = centerAndAdjust
        this.showGuideLines = showGuideLines
    }
    override fun invoke() {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onResizeEnd_fn(touch, isResizing, centerAndAdjust, showGuideLines)
    }
}
