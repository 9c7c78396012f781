/*
 * Style object that gives the code input's inner part a fixed class name.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class CodeInputInnerStyle : UTSJSONObject() {
    var className: String = "-important-text--bracket-start--hash-333-bracket-end-"
}
