/*
 * Config object for the account page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3AccountPage internal constructor() : UTSJSONObject() {
    var path: String = "account";
}
