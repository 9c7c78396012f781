/*
 * Request body for the nonexistent-dates lookup, reading the search text from a ref once at
 * construction.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSJSONObject

open class NonexistentSearchRequest: UTSJSONObject {
    constructor(query: Ref<String>, filterDate: String) {
        this.query = query.value
        this.filterDate = filterDate
    }
    open var query: String
    open var filterDate: String
}
