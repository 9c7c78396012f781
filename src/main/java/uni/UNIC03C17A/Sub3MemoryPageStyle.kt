/*
 * Style for the memory page: scrolling is not disabled, plus an app_plus block.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3MemoryPageStyle internal constructor() : UTSJSONObject() {
    var disableScroll: Boolean = false;
    var app_plus: Sub3MemoryPageStyleAppPlus = Sub3MemoryPageStyleAppPlus();
}
