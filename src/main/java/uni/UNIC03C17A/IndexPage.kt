/*
 * Page entry holding only its route path, pages/index/main.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class IndexPage : UTSJSONObject() {
    var path: String = "pages/index/main"
}
