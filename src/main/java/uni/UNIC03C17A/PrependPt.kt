/*
 * Sets the prepend area's class from prependRelative: a relative-position class when true,
 * otherwise empty.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PrependPt : UTSJSONObject {
    var className: String;
    constructor(__props: GenPagesProfileComponentsNav) : super() {
        className = if (__props.prependRelative) {
            "-important-relative"
        } else {
            ""
        }
    }
}
