/*
 * JSON object whose two fields always start as "a" and 1.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class CustomParams : UTSJSONObject() {
    var a: String = "a";
    var b: Number = 1;
}
