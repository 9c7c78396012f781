/*
 * Holds what the cropper's centre-and-adjust step needs: image info and size, crop box, touch
 * state, container, component props, transform, the rotate ref, and the toPixel and adjustBounds
 * references. Each invoke replays all of these through the component class's static helper. The
 * helper receives the rotate Ref itself rather than a number, so a rotation set after this object
 * is built is still available to it.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KFunction

// Function reference to the centerAndAdjust helper of the cropper setup
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class CenterAndAdjust (
  private val imageInfo: CropperImageInfo,
  private val imageSize: Size,
  private val cropBox: CropBox,
  private val touch: TouchState,
  private val container: Size,
  private val props: GenUniModulesCoolUiComponentsClCropperClCropper,
  private val toPixel: KFunction<Number>,
  private val transform: Transform,
  private val adjustBounds: KFunction<Unit>,
  private val rotate: Ref<Number>,
) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "gen_centerAndAdjust_fn", "gen_centerAndAdjust_fn(Luni/UNIC03C17A/CropperImageInfo;Luni/UNIC03C17A/Size;Luni/UNIC03C17A/CropBox;Luni/UNIC03C17A/TouchState;Luni/UNIC03C17A/Size;Luni/UNIC03C17A/GenUniModulesCoolUiComponentsClCropperClCropper;Lkotlin/reflect/KFunction;Luni/UNIC03C17A/Transform;Lkotlin/reflect/KFunction;Lio/dcloud/uniapp/vue/Ref;)V", 0), () -> Unit {
  override fun invoke() {
    return GenUniModulesCoolUiComponentsClCropperClCropper.gen_centerAndAdjust_fn(imageInfo, imageSize, cropBox, touch, container, props, toPixel, transform, adjustBounds, rotate)
  }
}
