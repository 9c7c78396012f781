/*
 * Page entry pairing a route path with an UpgradePopupPageStyle object; it declares no isTemp
 * field.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class UpgradePopupPage : UTSJSONObject() {
    var path: String = "uni_modules/uni-upgrade-center-app/pages/uni-app-x/upgrade-popup"
    var style: UpgradePopupPageStyle = UpgradePopupPageStyle()
}
