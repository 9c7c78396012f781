/*
 * Wraps the cropper's setInitialImageSize step as a zero-argument function object. The five values
 * it needs are fixed at construction, and each invoke passes them unchanged to
 * gen_setInitialImageSize_fn.
 */
package uni.UNIC03C17A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Callable reference to the cropper's local setInitialImageSize function, bound to its captured state.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetInitialImageSizeFn(private val imageInfo: CropperImageInfo, private val container: Size, private val cropBox: CropBox, private val imageSize: Size, private val toPixel: KFunction<Number>): FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_setInitialImageSize_fn", "gen_setInitialImageSize_fn(Luni/UNIC03C17A/CropperImageInfo;Luni/UNIC03C17A/Size;Luni/UNIC03C17A/CropBox;Luni/UNIC03C17A/Size;Lkotlin/reflect/KFunction;)V", 0), Function0<Unit> {
    override fun invoke() {
    // Returns Unit, so any effect comes from gen_setInitialImageSize_fn acting on the captured
    // objects.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_setInitialImageSize_fn(imageInfo, container, cropBox, imageSize, toPixel)
    }
}
