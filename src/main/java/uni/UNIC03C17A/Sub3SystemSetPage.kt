/*
 * Config object for the system-set page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3SystemSetPage internal constructor() : UTSJSONObject() {
    var path: String = "system-set";
}
