/*
 * Inner popup class that keeps the popup body's background transparent.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

internal open class PopupPtInner(): UTSJSONObject() {
    open var className = "-important-bg-transparent"
}
