/*
 * One-argument touch callback for resizing. It forwards the stored touch state, crop box, pixel
 * conversion function and container size, together with the incoming event, to
 * gen_onResizeMove_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.reflect.KFunction

internal class ResizeMoveHandler: Function1<UniTouchEvent, Unit> {
    private var touch: TouchState
    private var cropBox: CropBox
    private var toPixel: KFunction<Number>
    private var container: Size
    constructor(touch: TouchState, cropBox: CropBox, toPixel: KFunction<Number>, container: Size) {
        this.touch = touch
        this.cropBox = cropBox
        this.toPixel = toPixel
        this.container = container
    }
    override fun invoke(e: UniTouchEvent) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onResizeMove_fn(touch, cropBox, toPixel, container, e)
    }
}
