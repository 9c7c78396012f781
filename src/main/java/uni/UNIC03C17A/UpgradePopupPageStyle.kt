/*
 * Style for UpgradePopupPage, holding just a navigation bar title field.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class UpgradePopupPageStyle : UTSJSONObject() {
    var navigationBarTitleText: String = ""
}
