/*
 * Holds one text segment as content, laid over the message's own fields.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class TextMsgJson : UTSJSONObject {
    constructor(content: String) {
        this.content = content
    }
    var content: String
}
