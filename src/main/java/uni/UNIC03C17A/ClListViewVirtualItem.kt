/*
 * Describes one positioned entry: its key and type, index, top offset and height, and the
 * ClListViewItem it shows.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ClListViewVirtualItem (
    @JsonNotNull var key: String,
    @JsonNotNull var type: String,
    @JsonNotNull var index: Number,
    @JsonNotNull var top: Number,
    @JsonNotNull var height: Number,
    @JsonNotNull var data: ClListViewItem
) : UTSObject()
