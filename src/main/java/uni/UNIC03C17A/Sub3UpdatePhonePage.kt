/*
 * Config object for the update-phone page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3UpdatePhonePage internal constructor() : UTSJSONObject() {
    var path: String = "update-phone";
}
