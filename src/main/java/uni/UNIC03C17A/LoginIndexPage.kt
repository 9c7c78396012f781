/*
 * Config object for the login index page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class LoginIndexPage internal constructor() : UTSJSONObject() {
    var path: String = "index";
}
