/*
 * Plain data holder for a width and a height, both non-null strings.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class CircleStyle (
    @JsonNotNull
    open var width: String,
    @JsonNotNull
    open var height: String,
): UTSObject() {
}
