/*
 * Style whose bottom offset is read once from the ref at construction.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.plus
import kotlin.jvm.internal.Ref

class OpStyle(realCropBoxStyle: Ref.ObjectRef<Number>): UTSJSONObject() {
    var bottom: String;
    init {
        // Later changes to the ref's element leave this bottom string as it was.
        this.bottom = realCropBoxStyle.element + "px";
    }
}
