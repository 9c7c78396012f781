/*
 * Text class passed as the input's inner pt to style the typed text.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

internal open class InputPtInner(): UTSJSONObject() {
    open var className = "-important-text--bracket-start--hash-333-bracket-end-"
}
