/*
 * Style object that gives the account input's inner part a fixed class name.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class AccountInputInnerStyle : UTSJSONObject() {
    var className: String = "-important-text--bracket-start--hash-333-bracket-end-"
}
