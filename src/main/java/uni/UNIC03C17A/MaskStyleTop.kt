/*
 * Sizes the mask strip above the crop box. It is as tall as box.y, as wide as the box, and lined
 * up with the box's left edge.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString
import kotlin.reflect.KFunction1

class MaskStyleTop (
  toPixel: KFunction1<Number, Number>,
  box: CropBox,
) : UTSJSONObject() {
  var height: String
  var width: String
  var left: String
  init {
    this.height = "${toPixel(box.y).toString(10)}px"
    this.width = "${toPixel(box.width).toString(10)}px"
    this.left = "${toPixel(box.x).toString(10)}px"
  }
}
