/*
 * Turns a crop box into absolute-position style values, running each coordinate through toPixel
 * and appending px.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString
import kotlin.reflect.KFunction1

class CropBoxStyle (
  toPixel: KFunction1<Number, Number>,
  box: CropBox,
) : UTSJSONObject() {
  var left: String
  var top: String
  var width: String
  var height: String
  init {
    // For example, a toPixel(box.x) result of 12.5 gives a left of "12.5px".
    this.left = "${toPixel(box.x).toString(10)}px"
    this.top = "${toPixel(box.y).toString(10)}px"
    this.width = "${toPixel(box.width).toString(10)}px"
    this.height = "${toPixel(box.height).toString(10)}px"
  }
}
