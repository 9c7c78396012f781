/*
 * Builds the inline style for the mask strip below the crop box, sized through the supplied size
 * function and pinned to the container's bottom edge.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.minus
import io.dcloud.uts.toString
import kotlin.reflect.KFunction

class BottomMaskStyle(getCropSize: KFunction<Number>, containerSize: Size, cropBox: CropBox): UTSJSONObject() {
    var height: String;
    var width: String;
    var bottom: Number;
    var left: String;
    init {
        // the function reference is called with a single size argument
        val cropSize = getCropSize as (Number) -> Number
        // The strip fills the space under the box: a container height of 500, box y of 100 and box
        // height of 200 give 200 before conversion.
        this.height = "${(cropSize(containerSize.height - cropBox.y - cropBox.height)).toString(10)}px";
        this.width = "${(cropSize(cropBox.width)).toString(10)}px";
        this.bottom = 0;
        this.left = "${(cropSize(cropBox.x)).toString(10)}px";
    }
}
