/*
 * Config object for the update-email page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3UpdateEmailPage internal constructor() : UTSJSONObject() {
    var path: String = "update-email";
}
