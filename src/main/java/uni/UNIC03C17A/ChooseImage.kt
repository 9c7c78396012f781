package uni.UNIC03C17A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the chooseImage helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ChooseImage (
  private val open: KFunction<Unit>,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_chooseImage_fn", "setup\$lambda\$17\$gen_chooseImage_fn(Lkotlin/reflect/KFunction;)V", 0), () -> Unit {
  /**
   * Only forwards the open callable, so what choosing an image does depends entirely on open.
   */
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.`setup$lambda$17$gen_chooseImage_fn`(open)
  }
}
