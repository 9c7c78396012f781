/*
 * Pairs an index string with its ClListViewItem children, both marked @JsonNotNull.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class ClListViewGroup (
    @JsonNotNull var index: String,
    @JsonNotNull var children: UTSArray<ClListViewItem>
) : UTSObject()
