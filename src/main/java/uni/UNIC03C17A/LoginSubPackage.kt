/*
 * Groups two login page objects under the root pages/login.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA

class LoginSubPackage internal constructor() : UTSJSONObject() {
    var root: String = "pages/login";
    /**
     * Entries keep the order given, with LoginEntryPage before LoginIndexPage.
     */
    var pages: UTSArray<UTSJSONObject> = _uA(
        LoginEntryPage(),
        LoginIndexPage()
    );
}
