/*
 * One-argument touch-start callback. It forwards the stored image info, touch state, transform and
 * image size, with the event, to gen_onTouchStart_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniTouchEvent

internal class TouchStartHandler: Function1<UniTouchEvent, Unit> {
    private var imageInfo: CropperImageInfo
    private var touch: TouchState
    private var transform: Transform
    private var imageSize: Size
    constructor(imageInfo: CropperImageInfo, touch: TouchState, transform: Transform, imageSize: Size) {
        this.imageInfo = imageInfo
        this.touch = touch
        this.transform = transform
        this.imageSize = imageSize
    }
    override fun invoke(e: UniTouchEvent) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onTouchStart_fn(imageInfo, touch, transform, imageSize, e)
    }
}
