/*
 * Builds the style for the full-height mask strip left of the crop box; its width is the box's x
 * offset passed through getCropSize.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.toString
import kotlin.reflect.KFunction

class LeftMaskStyle(getCropSize: KFunction<Number>, cropBox: CropBox): UTSJSONObject() {
    var width: String;
    var height: String;
    var left: Number;
    init {
        this.width = "${((getCropSize as (Number) -> Number)(cropBox.x)).toString(10)}px";
        this.height = "100%";
        this.left = 0;
    }
}
