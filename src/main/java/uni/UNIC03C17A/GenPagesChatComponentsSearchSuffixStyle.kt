/*
 * Button pt style that sets the search button's class name and nests the icon style object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

open class GenPagesChatComponentsSearchSuffixStyle: UTSJSONObject() {
    open var className: String = "ml-2 -important-text--bracket-start--hash-333-bracket-end-"
    open var icon: GenPagesChatComponentsSearchSuffixIconStyle = GenPagesChatComponentsSearchSuffixIconStyle()
}
