/*
 * Wraps the image-load callback as a one-argument function that can be handed over as a listener.
 * The constructor captures the image info, the reset function and the component instance, and each
 * load event is forwarded with them to gen_onImageLoaded_fn.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniImageLoadEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import kotlin.reflect.KFunction

internal class ImageLoadedHandler: Function1<UniImageLoadEvent, Unit> {
    private var imageInfo: CropperImageInfo
    private var reset: KFunction<Unit>
    private var instance: ComponentInternalInstance
    constructor(imageInfo: CropperImageInfo, reset: KFunction<Unit>, instance: ComponentInternalInstance) {
        this.imageInfo = imageInfo
        this.reset = reset
        this.instance = instance
    }
    override fun invoke(e: UniImageLoadEvent) {
        GenUniModulesCoolUiComponentsClCropperClCropper.gen_onImageLoaded_fn(imageInfo, reset, instance, e)
    }
}
