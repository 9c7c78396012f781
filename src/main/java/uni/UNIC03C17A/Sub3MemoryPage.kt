/*
 * Config object for the memory page, with a path and a nested style object.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3MemoryPage internal constructor() : UTSJSONObject() {
    var path: String = "memory";
    var style: Sub3MemoryPageStyle = Sub3MemoryPageStyle();
}
