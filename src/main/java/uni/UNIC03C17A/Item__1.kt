/*
 * Plain object that pairs a required string label with a numeric value.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Item__1 (
    @JsonNotNull
    open var label:String,
    @JsonNotNull
    open var value:Number,
):UTSObject()
