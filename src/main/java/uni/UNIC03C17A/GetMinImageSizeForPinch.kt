/*
 * Binds the image info, rotate ref, crop box and toPixel into a zero-argument function that
 * returns the Size from the pinch variant of the component's minimum-size helper. Unlike
 * GetMinImageSize, it captures no container, so no container dimensions reach that helper.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the getMinImageSizeForPinch helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class GetMinImageSizeForPinch (
  private val imageInfo: CropperImageInfo,
  private val rotate: Ref<Number>,
  private val cropBox: CropBox,
  private val toPixel: KFunction<Number>,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_getMinImageSizeForPinch_fn", "gen_getMinImageSizeForPinch_fn(Luni/UNIC03C17A/CropperImageInfo;Lio/dcloud/uniapp/vue/Ref;Luni/UNIC03C17A/CropBox;Lkotlin/reflect/KFunction;)Luni/UNIC03C17A/Size;", 0), () -> Size {
  override fun invoke(): Size {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_getMinImageSizeForPinch_fn(imageInfo, rotate, cropBox, toPixel)
  }
}
