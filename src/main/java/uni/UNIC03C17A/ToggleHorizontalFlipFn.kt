package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

// Callable reference to the cropper's local toggleHorizontalFlip function.
internal class ToggleHorizontalFlipFn(private val flipHorizontal: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
    // Passes the Ref, not its Boolean, so anything the helper writes is visible to every other
    // holder of this Ref.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_toggleHorizontalFlip_fn(flipHorizontal)
    }
}
