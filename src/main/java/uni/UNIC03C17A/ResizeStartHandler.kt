/*
 * Two-argument callback that starts a resize. It passes the stored touch state, resizing flag,
 * guide-line flag and crop box to gen_onResizeStart_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.Ref

internal class ResizeStartHandler: Function2<UniTouchEvent, String, Unit> {
    private var touch: TouchState
    private var isResizing: Ref<Boolean>
    private var showGuideLines: Ref<Boolean>
    private var cropBox: CropBox
    constructor(touch: TouchState, isResizing: Ref<Boolean>, showGuideLines: Ref<Boolean>, cropBox: CropBox) {
        this.touch = touch
        this.isResizing = isResizing
        this.showGuideLines = showGuideLines
        this.cropBox = cropBox
    }
    /**
     * The string argument is forwarded unchanged after the event, so callers must give it at each
     * call.
     */
    override fun invoke(e: UniTouchEvent, type: String) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onResizeStart_fn(touch, isResizing, showGuideLines, cropBox, e, type)
    }
}
