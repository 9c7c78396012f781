package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the getRotatedImageSize helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class GetRotatedImageSize (
  private val rotate: Ref<Number>,
  private val imageSize: Size__2,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_getRotatedImageSize_fn", "setup\$lambda\$17\$gen_getRotatedImageSize_fn(Lio/dcloud/uniapp/vue/Ref;Luni/UNIC03C17A/Size__2;)Luni/UNIC03C17A/Size__2;", 0), () -> Size__2 {
  /**
   * Rotation is read through the Ref at call time, so the result follows later rotation changes
   * while imageSize stays the same object.
   */
  override fun invoke(): Size__2 {
    return GenUniModulesCoolUiComponentsClCropperClCropper.`setup$lambda$17$gen_getRotatedImageSize_fn`(rotate, imageSize)
  }
}
