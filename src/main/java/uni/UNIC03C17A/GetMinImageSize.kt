/*
 * Binds the inputs of the cropper's minimum-image-size calculation into a zero-argument function
 * that returns a Size. Those inputs are the image info, rotate ref, container, crop box and
 * toPixel. Because it is an arity-0 FunctionReferenceImpl, it is a KFunction<Size> and so fits the
 * getMinImageSize parameter that InitCrop takes.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the getMinImageSize helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class GetMinImageSize (private val imageInfo: CropperImageInfo, private val rotate: Ref<Number>, private val container: Size, private val cropBox: CropBox, private val toPixel: KFunction<Number>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_getMinImageSize_fn", "gen_getMinImageSize_fn(Luni/UNIC03C17A/CropperImageInfo;Lio/dcloud/uniapp/vue/Ref;Luni/UNIC03C17A/Size;Luni/UNIC03C17A/CropBox;Lkotlin/reflect/KFunction;)Luni/UNIC03C17A/Size;", 0), () -> Size {
  override fun invoke(): Size {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_getMinImageSize_fn(imageInfo, rotate, container, cropBox, toPixel)
  }
}
