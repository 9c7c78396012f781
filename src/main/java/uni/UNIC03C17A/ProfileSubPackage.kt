/*
 * Describes the profile sub-package as a JSON object: root is the folder prefix and pages lists
 * eight page objects under it.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class ProfileSubPackage internal constructor() : UTSJSONObject() {
    var root: String = "pages/profile";
    var pages: UTSArray<UTSJSONObject> = _uA(
        Sub3AccountPage(),
        Sub3AvatarCropperPage(),
        Sub3FeedbackPage(),
        Sub3MemoryPage(),
        Sub3SettingPage(),
        Sub3SystemSetPage(),
        Sub3UpdateEmailPage(),
        Sub3UpdatePhonePage()
    );
}
