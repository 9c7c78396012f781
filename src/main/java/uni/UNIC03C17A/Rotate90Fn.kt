package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.reflect.KFunction

// Callable reference to the cropper's local rotate90 function, bound to its captured state.
internal class Rotate90Fn(private val rotate: Ref<Number>, private val imageInfo: CropperImageInfo, private val getRotatedImageSize: KFunction<Size>, private val cropBox: CropBox, private val imageSize: Size, private val toPixel: KFunction<Number>, private val adjustBounds: KFunction<Unit>): Function0<Unit> {
    override fun invoke() {
    // The rotate Ref is passed rather than its value, so each call sees the current angle. cropBox
    // and imageSize are the same objects on every call, so later calls see any changes made
    // earlier.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_rotate90_fn(rotate, imageInfo, getRotatedImageSize, cropBox, imageSize, toPixel, adjustBounds)
    }
}
