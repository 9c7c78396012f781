/*
 * Page entry whose only field is the route path, here email.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class LoginEntryPage : UTSJSONObject() {
    var path: String = "email"
}
