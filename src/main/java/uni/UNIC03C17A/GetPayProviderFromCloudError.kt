/*
 * Error payload with a fixed errCode of -1 and the message of e, which must be a UTSError.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject

class GetPayProviderFromCloudError(e: Throwable?) : UTSJSONObject() {
    var errCode: Number = -1
    var errMsg: String
    init {
        this.errMsg = (e as UTSError).message
    }
}
