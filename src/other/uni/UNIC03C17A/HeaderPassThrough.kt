/*
 * Plain object with an optional className and optional text PassThroughProps.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSObject

open class HeaderPassThrough (
    open var className:String? = null,
    open var text:PassThroughProps? = null,
):UTSObject()
