// Stand-in for the uni-app x runtime, written from the app's call sites.
// The error that uni APIs hand to their fail callbacks.
package io.dcloud.uniapp

import io.dcloud.uts.UTSError

open class UniError(var errSubject: String = "", var errCode: Number = 0, var errMsg: String = "") : UTSError(message = errMsg) {
    var data: Any? = null
    override fun toString() = "UniError($errSubject, $errCode, $errMsg)"
}
