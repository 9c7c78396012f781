/*
 * Captures the state the cropper's initial layout step needs and, on invoke, forwards it to the
 * component class's static helper. That state is the container and image sizes, crop box, props,
 * image info, and the toPixel and getMinImageSize references. getMinImageSize travels as a
 * function reference, so the helper can compute the minimum size itself when it runs.
 */
package uni.UNIC03C17A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the initCrop helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class InitCrop (private val container: Size, private val cropBox: CropBox, private val props: GenUniModulesCoolUiComponentsClCropperClCropper, private val toPixel: KFunction<Number>, private val imageInfo: CropperImageInfo, private val getMinImageSize: KFunction<Size>, private val imageSize: Size) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_initCrop_fn", "gen_initCrop_fn(Luni/UNIC03C17A/Size;Luni/UNIC03C17A/CropBox;Luni/UNIC03C17A/GenUniModulesCoolUiComponentsClCropperClCropper;Lkotlin/reflect/KFunction;Luni/UNIC03C17A/CropperImageInfo;Lkotlin/reflect/KFunction;Luni/UNIC03C17A/Size;)V", 0), () -> Unit {
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_initCrop_fn(container, cropBox, props, toPixel, imageInfo, getMinImageSize, imageSize)
  }
}
