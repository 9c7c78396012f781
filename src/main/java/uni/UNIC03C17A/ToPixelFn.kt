/*
 * Exposes toPixel as a stateless, one-argument singleton that converts a single Number through
 * gen_toPixel_fn.
 */
package uni.UNIC03C17A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

// Callable reference to the cropper's local toPixel function.
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal object ToPixelFn: FunctionReferenceImpl(1, Intrinsics.Kotlin::class.java, "gen_toPixel_fn", "gen_toPixel_fn(Ljava/lang/Number;)Ljava/lang/Number;", 0), Function1<Number, Number> {
    override fun invoke(value: Number): Number {
    // With no state held, one shared instance serves every caller.
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_toPixel_fn(value)
    }
}
