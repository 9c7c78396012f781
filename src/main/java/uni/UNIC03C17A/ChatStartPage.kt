/*
 * Config object for the start page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ChatStartPage internal constructor() : UTSJSONObject() {
    var path: String = "start";
}
