/*
 * Default page style fields; four values are @-prefixed names rather than literal colors or
 * styles, and app_plus nests a GlobalStyleAppPlus object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class GlobalStyle : UTSJSONObject() {
    var navigationBarTitleText: String = "cool-unix"
    var navigationBarTextStyle: String = "@navTextStyle"
    var backgroundColorContent: String = "@bgContentColor"
    var navigationStyle: String = "custom"
    var backgroundColor: String = "@bgColor"
    var navigationBarBackgroundColor: String = "@navBgColor"
    var app_plus: GlobalStyleAppPlus = GlobalStyleAppPlus()
}
