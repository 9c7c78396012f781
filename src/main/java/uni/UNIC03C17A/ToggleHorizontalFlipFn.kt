package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the cropper's local toggleHorizontalFlip function.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleHorizontalFlipFn(private val flipHorizontal: Ref<Boolean>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_toggleHorizontalFlip_fn", "setup\$lambda\$17\$gen_toggleHorizontalFlip_fn(Lio/dcloud/uniapp/vue/Ref;)V", 0), Function0<Unit> {
    override fun invoke() {
    // Passes the Ref, not its Boolean, so anything the helper writes is visible to every other
    // holder of this Ref.
    return GenUniModulesCoolUiComponentsClCropperClCropper.`setup$lambda$17$gen_toggleHorizontalFlip_fn`(flipHorizontal)
    }
}
