/*
 * Carries three required strings, illustration, location and declaration, as a plain non-reactive
 * object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class HomeInfoResponse (
    @JsonNotNull
    open var illustration:String,
    @JsonNotNull
    open var location:String,
    @JsonNotNull
    open var declaration:String,
):UTSObject()
