/*
 * Packages the cropper's bound-adjusting step as a zero-argument function: the constructor
 * captures the image info, container, transform, crop box and the getRotatedImageSize and toPixel
 * references, and invoke forwards them unchanged to the component class's static helper. The
 * arity-0 FunctionReferenceImpl base makes it a KFunction, matching CenterAndAdjust's adjustBounds
 * parameter.
 */
package uni.UNIC03C17A

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the adjustBounds helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class AdjustBounds (
  private val imageInfo: CropperImageInfo,
  private val getRotatedImageSize: KFunction<Size>,
  private val container: Size,
  private val transform: Transform,
  private val cropBox: CropBox,
  private val toPixel: KFunction<Number>,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_adjustBounds_fn", "gen_adjustBounds_fn(Luni/UNIC03C17A/CropperImageInfo;Lkotlin/reflect/KFunction;Luni/UNIC03C17A/Size;Luni/UNIC03C17A/Transform;Luni/UNIC03C17A/CropBox;Lkotlin/reflect/KFunction;)V", 0), () -> Unit {
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_adjustBounds_fn(imageInfo, getRotatedImageSize, container, transform, cropBox, toPixel)
  }
}
