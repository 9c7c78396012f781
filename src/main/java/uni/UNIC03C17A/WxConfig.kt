/*
 * Options object with one debug flag that defaults to false.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class WxConfig(
    @JsonNotNull
    open var debug: Boolean = false
) : UTSObject()
