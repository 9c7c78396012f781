package uni.UNIC03C17A

import kotlin.reflect.KFunction

// Function reference to the chooseImage helper of the cropper setup
internal class ChooseImage (
  private val open: KFunction<Unit>,
) : () -> Unit {
  /**
   * Only forwards the open callable, so what choosing an image does depends entirely on open.
   */
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_chooseImage_fn(open)
  }
}
