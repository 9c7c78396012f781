/*
 * Config object for the set page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatSetPage internal constructor() : UTSJSONObject() {
    var path: String = "set";
}
