/*
 * Plain object that pairs two required strings, font and text.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class Icon (
    @JsonNotNull
    open var font:String,
    @JsonNotNull
    open var text:String,
):UTSObject()
