/*
 * Popup pt: outer positioning and layer classes, plus a transparent inner section so the
 * background image shows through.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

internal open class PopupPt(): UTSJSONObject() {
    open var className = "-important-bottom--bracket-start--80rpx-bracket-end- -important-fixed z--bracket-start-999-bracket-end-"
    open var inner = PopupPtInner()
}
