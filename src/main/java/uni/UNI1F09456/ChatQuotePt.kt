/*
 * Holds the class list for the quoted-message text, clamped to two lines.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

open class ChatQuotePt : UTSJSONObject() {
    open var className: String = "mr-1 flex-1 line-clamp-2"
}
