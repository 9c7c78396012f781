/*
 * Reports upload progress as a progress value plus the bytes sent so far and the total bytes
 * expected.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class OnProgressUpdateResult (
    @JsonNotNull
    var progress: Number,
    @JsonNotNull
    var totalBytesSent: Number,
    @JsonNotNull
    var totalBytesExpectedToSend: Number,
): UTSObject()
