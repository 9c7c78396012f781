package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the cropper's local toggleVerticalFlip function.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleVerticalFlipFn(private val flipVertical: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_toggleVerticalFlip_fn", "setup\$lambda\$17\$gen_toggleVerticalFlip_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
    // The Ref is handed over whole, so any change the helper makes to the vertical flag reaches
    // every reader of it.
    return GenUniModulesCoolUiComponentsClCropperClCropper.`setup$lambda$17$gen_toggleVerticalFlip_fn`(flipVertical)
    }
}
