/*
 * Sets the title class from titleBlack. Both branches share the size class, and true adds an
 * important color override.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class TitlePt : UTSJSONObject {
    var className: String;
    constructor(__props: GenPagesProfileComponentsNav) : super() {
        className = if (__props.titleBlack) {
            "-important-text--bracket-start--hash-333-bracket-end- text--bracket-start-33rpx-bracket-end-"
        } else {
            "text--bracket-start-33rpx-bracket-end-"
        }
    }
}
