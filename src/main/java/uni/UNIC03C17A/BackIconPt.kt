/*
 * Holds the fixed class string passed as pt to the nav back icon.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class BackIconPt : UTSJSONObject {
    var className: String = "-important-text-white";
    constructor() : super() {}
}
