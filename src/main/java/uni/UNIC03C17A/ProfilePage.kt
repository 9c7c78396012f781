/*
 * Page entry holding only its route path, pages/profile/index.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ProfilePage : UTSJSONObject() {
    var path: String = "pages/profile/index"
}
