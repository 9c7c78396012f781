/*
 * Holds the app_plus option of the memory page; bounce is none.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3MemoryPageStyleAppPlus internal constructor() : UTSJSONObject() {
    var bounce: String = "none";
}
