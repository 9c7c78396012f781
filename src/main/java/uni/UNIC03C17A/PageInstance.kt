/*
 * Describes a live page: its path, view instance, query, exposed object and a custom navbar flag
 * that defaults to false. Its style and meta may be null.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

open class PageInstance (
    @JsonNotNull
    var path: String,
    @JsonNotNull
    var vm: Any,
    var style: UTSJSONObject? = null,
    @JsonNotNull
    var query: UTSJSONObject,
    @JsonNotNull
    var exposed: Any,
    @JsonNotNull
    var isCustomNavbar: Boolean = false,
    var meta: UTSJSONObject? = null,
): UTSObject()
