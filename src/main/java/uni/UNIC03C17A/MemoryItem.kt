/*
 * Describes one memory entry: its event id, title, update time string, body text and headline, all
 * required.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class MemoryItem (
    @JsonNotNull
    var event_id: String,
    @JsonNotNull
    var title: String,
    @JsonNotNull
    var updated_at: String,
    @JsonNotNull
    var text: String,
    @JsonNotNull
    var headline: String,
): UTSObject()
