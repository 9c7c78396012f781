/*
 * Packages the cropper's PNG export as a zero-argument function object. The canvas id, proxy, crop
 * box, refs, image size, transform and instance are fixed at construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSPromise

// Callable reference to the cropper's local toPng function, bound to its captured state.
internal class ToPngFn(private val canvasId: String, private val proxy: VueComponent, private val cropBox: CropBox, private val imageUrl: Ref<String>, private val rotate: Ref<Number>, private val imageSize: Size, private val transform: Transform, private val canvasRef: Ref<UniElement>, private val instance: ComponentInternalInstance): Function0<UTSPromise<String>> {
    override fun invoke(): UTSPromise<String> {
    // The Ref objects themselves are captured, not their values, so each call hands gen_toPng_fn
    // whatever they hold at that moment. The PNG result arrives as a promise of a String.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_toPng_fn(canvasId, proxy, cropBox, imageUrl, rotate, imageSize, transform, canvasRef, instance)
    }
}
