/*
 * JSON object holding a single content string, set from the constructor argument.
 */
package uni.UNI1F09456

import io.dcloud.uts.UTSJSONObject

class SyncTextContent(initialContent: String) : UTSJSONObject() {
    var content: String = initialContent
}
