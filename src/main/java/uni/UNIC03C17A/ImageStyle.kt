/*
 * Builds the inline style for the cropped image: one CSS transform string, pixel width and height,
 * and an opacity flag.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import kotlin.reflect.KFunction1

class ImageStyle (
  toPixel: KFunction1<Number, Number>,
  transformInfo: Transform,
  scaleX: String,
  scaleY: String,
  rotate: Ref<Number>,
  heightRef: kotlin.jvm.internal.Ref.ObjectRef<Number>,
  widthRef: kotlin.jvm.internal.Ref.ObjectRef<Number>,
) : UTSJSONObject() {
  var transform: String
  var height: String
  var width: String
  var opacity: Int
  init {
    // Translate comes first, and CSS applies transform functions right to left, so it shifts the
    // already scaled and rotated image in screen space. scaleX and scaleY are inserted verbatim.
    this.transform = "translate(${toPixel(transformInfo.translateX).toString(10)}px, ${toPixel(transformInfo.translateY).toString(10)}px) ${scaleX} ${scaleY} rotate(${rotate.value.toString(10)}deg)"
    this.height = heightRef.element + "px"
    this.width = widthRef.element + "px"
    // Hidden until the image height is known
    this.opacity = if (!numberEquals(heightRef.element, 0)) {
      1
    } else {
      0
    }
  }
}
