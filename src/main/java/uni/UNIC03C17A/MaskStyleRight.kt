/*
 * Places the mask strip to the right of the crop box, full height, reaching the container's right
 * edge.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.toString
import kotlin.reflect.KFunction1

class MaskStyleRight (
  toPixel: KFunction1<Number, Number>,
  size: Size,
  box: CropBox,
) : UTSJSONObject() {
  var width: String
  var height: String
  var top: Number
  var left: String
  init {
    // For example, a size.width of 300, box.x of 50 and box.width of 200 give a left of
    // toPixel(250) and a width of toPixel(50).
    this.width = "${toPixel(size.width - box.x - box.width).toString(10)}px"
    this.height = "100%"
    this.top = 0
    this.left = "${toPixel(box.x + box.width).toString(10)}px"
  }
}
