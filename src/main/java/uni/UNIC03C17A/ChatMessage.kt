/*
 * Plain, non-reactive pairing of one ChatTextType segment with a type string; both are required
 * and marked @JsonNotNull.
 */
package uni.UNIC03C17A

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ChatMessage : UTSObject {
    @JsonNotNull
    open var text: ChatTextType
    @JsonNotNull
    open var type: String
    constructor(@JsonNotNull text: ChatTextType, @JsonNotNull type: String) : super() {
        this.text = text;
        this.type = type;
    }
}
