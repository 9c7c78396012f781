/*
 * Groups four JSON objects, one per side (top, right, bottom, left), that together describe a
 * mask's style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class MaskStyle (
    @JsonNotNull
    var top: UTSJSONObject,
    @JsonNotNull
    var right: UTSJSONObject,
    @JsonNotNull
    var bottom: UTSJSONObject,
    @JsonNotNull
    var left: UTSJSONObject,
): UTSObject()
