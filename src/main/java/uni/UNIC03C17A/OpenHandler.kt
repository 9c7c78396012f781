/*
 * One-argument callback that forwards the visibility and image-url refs, plus the source string it
 * is called with, to gen_open_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

internal class OpenHandler: Function1<String, Unit> {
    private var visible: Ref<Boolean>
    private var imageUrl: Ref<String>
    constructor(visible: Ref<Boolean>, imageUrl: Ref<String>) {
        this.visible = visible
        this.imageUrl = imageUrl
    }
    override fun invoke(srcToOpen: String) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_open_fn(visible, imageUrl, srcToOpen)
    }
}
