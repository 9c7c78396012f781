/*
 * Packages the reset routine as a no-argument function so it can be called with nothing to hand.
 * The constructor stores the crop initializer, the flip and rotation refs, the transform, the
 * image info and size objects, and the sizing, bounds and pixel-conversion functions. Each call
 * passes these same stored values, unchanged and in the same order, to gen_reset_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

internal class ResetHandler: Function0<Unit> {
    private var initCrop: KFunction<Unit>
    private var flipHorizontal: Ref<Boolean>
    private var flipVertical: Ref<Boolean>
    private var rotate: Ref<Number>
    private var transform: Transform
    private var imageInfo: CropperImageInfo
    /**
     * The function references are stored as given and are never called here; any call on them
     * happens inside gen_reset_fn.
     */
    private var setInitialImageSize: KFunction<Unit>
    private var adjustBounds: KFunction<Unit>
    private var imageSize: Size
    private var toPixel: KFunction<Number>
    constructor(initCrop: KFunction<Unit>, flipHorizontal: Ref<Boolean>, flipVertical: Ref<Boolean>, rotate: Ref<Number>, transform: Transform, imageInfo: CropperImageInfo, setInitialImageSize: KFunction<Unit>, adjustBounds: KFunction<Unit>, imageSize: Size, toPixel: KFunction<Number>) {
        this.initCrop = initCrop
        this.flipHorizontal = flipHorizontal
        this.flipVertical = flipVertical
        this.rotate = rotate
        this.transform = transform
        this.imageInfo = imageInfo
        this.setInitialImageSize = setInitialImageSize
        this.adjustBounds = adjustBounds
        this.imageSize = imageSize
        this.toPixel = toPixel
    }
    /**
     * Every call forwards the same captured objects, so any change gen_reset_fn makes to their
     * contents stays visible to other holders of them.
     */
    override fun invoke() {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_reset_fn(initCrop, flipHorizontal, flipVertical, rotate, transform, imageInfo, setInitialImageSize, adjustBounds, imageSize, toPixel)
    }
}
