/*
 * Calendar entry that marks one date string as disabled, with disabled always set to true.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class NonexistentDateItem: UTSJSONObject {
    open var date: String
    open var disabled: Boolean
    constructor(date: String) {
        this.date = date
        this.disabled = true
    }
}
