/*
 * Holds the class list for the textarea's inner element.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

open class ChatInputPtInner : UTSJSONObject() {
    open var className: String = "-important-text--bracket-start--hash-333-bracket-end-"
}
