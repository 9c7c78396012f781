/*
 * Describes a page by its required path, with optional style and meta JSON that default to null.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class Page (
    @JsonNotNull
    var path: String,
    var style: UTSJSONObject? = null,
    var meta: UTSJSONObject? = null,
): UTSObject()
