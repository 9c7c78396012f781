package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Function reference to the close helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class Close (
  private val visible: Ref<Boolean>,
  private val instance: ComponentInternalInstance,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_close_fn", "setup\$lambda\$17\$gen_close_fn(Lio/dcloud/uniapp/vue/Ref;Lio/dcloud/uniapp/vue/ComponentInternalInstance;)V", 0), () -> Unit {
  /**
   * Both the visible Ref and the component instance are captured at construction, so one wrapper
   * stays tied to one component.
   */
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.`setup$lambda$17$gen_close_fn`(visible, instance)
  }
}
