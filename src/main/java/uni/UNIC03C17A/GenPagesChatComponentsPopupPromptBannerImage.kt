/*
 * Holds the class string that the popup prompt hands to its banner images through the pt option.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class GenPagesChatComponentsPopupPromptBannerImage : UTSJSONObject {
    /**
     * Fixes the width of each banner image at 490rpx and its height at 126rpx.
     */
    var className: String = "-important-w--bracket-start-490rpx-bracket-end- -important-h--bracket-start-126rpx-bracket-end-";
    internal constructor() : super() {
    }
}
