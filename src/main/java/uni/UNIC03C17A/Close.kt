package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref

// Function reference to the close helper of the cropper setup
internal class Close (
  private val visible: Ref<Boolean>,
  private val instance: ComponentInternalInstance,
) : () -> Unit {
  /**
   * Both the visible Ref and the component instance are captured at construction, so one wrapper
   * stays tied to one component.
   */
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_close_fn(visible, instance)
  }
}
