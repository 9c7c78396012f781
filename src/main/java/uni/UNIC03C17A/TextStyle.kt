/*
 * JSON object holding the single fixed class name "font-bold" for text styling.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class TextStyle : UTSJSONObject() {
    var className: String = "font-bold";
}
