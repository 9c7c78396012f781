package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

// Callable reference to the cropper's local toggleVerticalFlip function.
internal class ToggleVerticalFlipFn(private val flipVertical: Ref<Boolean>): Function0<Unit> {
    override fun invoke() {
    // The Ref is handed over whole, so any change the helper makes to the vertical flag reaches
    // every reader of it.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_toggleVerticalFlip_fn(flipVertical)
    }
}
