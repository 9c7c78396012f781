/*
 * Config object for the setting page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3SettingPage internal constructor() : UTSJSONObject() {
    var path: String = "setting";
}
