/*
 * Request body that sends the chosen history date as filterDate.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class HistoryRequestJson : UTSJSONObject {
    constructor(filterDate: String) {
        this.filterDate = filterDate
    }
    var filterDate: String
}
