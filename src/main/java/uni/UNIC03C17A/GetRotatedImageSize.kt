/*
 * Captures the rotate ref and the image size and returns the helper's Size on each invoke. Since
 * the Ref is kept rather than its value, a later rotation change still reaches the helper. Its
 * KFunction<Size> type fits the getRotatedImageSize parameter of AdjustBounds.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the getRotatedImageSize helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class GetRotatedImageSize (
  private val rotate: Ref<Number>,
  private val imageSize: Size,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_getRotatedImageSize_fn", "gen_getRotatedImageSize_fn(Lio/dcloud/uniapp/vue/Ref;Luni/UNIC03C17A/Size;)Luni/UNIC03C17A/Size;", 0), () -> Size {
  override fun invoke(): Size {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_getRotatedImageSize_fn(rotate, imageSize)
  }
}
