/*
 * Style object passed as the icon's class name for the search button.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class GenPagesChatComponentsSearchSuffixIconStyle: UTSJSONObject() {
    open var className: String = "-important-text--bracket-start--hash-333-bracket-end-"
}
