/*
 * One-argument touch-move callback. The constructor captures the touch state, the resize-move
 * function, the transform, the pixel conversion, the minimum-pinch-size function, the container
 * and image sizes, and the component itself. Each event is forwarded with all of these to
 * gen_onTouchMove_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent
import kotlin.reflect.KFunction

internal class TouchMoveHandler: Function1<UniTouchEvent, Unit> {
    private var touch: TouchState
    private var onResizeMove: KFunction<Unit>
    private var transform: Transform
    private var toPixel: KFunction<Number>
    private var getMinImageSizeForPinch: KFunction<Size>
    private var container: Size
    /**
     * Holds the component instance under the name props, so gen_onTouchMove_fn reads its settings
     * through this object.
     */
    private var props: GenUniModulesCoolUiComponentsClCropperClCropper
    private var imageSize: Size
    constructor(touch: TouchState, onResizeMove: KFunction<Unit>, transform: Transform, toPixel: KFunction<Number>, getMinImageSizeForPinch: KFunction<Size>, container: Size, props: GenUniModulesCoolUiComponentsClCropperClCropper, imageSize: Size) {
        this.touch = touch
        this.onResizeMove = onResizeMove
        this.transform = transform
        this.toPixel = toPixel
        this.getMinImageSizeForPinch = getMinImageSizeForPinch
        this.container = container
        this.props = props
        this.imageSize = imageSize
    }
    /**
     * Arguments go in the order gen_onTouchMove_fn declares, with the event last.
     */
    override fun invoke(e: UniTouchEvent) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onTouchMove_fn(touch, onResizeMove, transform, toPixel, getMinImageSizeForPinch, container, props, imageSize, e)
    }
}
