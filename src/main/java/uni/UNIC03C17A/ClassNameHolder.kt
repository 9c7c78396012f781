/*
 * Holds a fixed string of space-separated CSS class names inside a JSON-object subclass.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class ClassNameHolder : UTSJSONObject() {
    var className: String = "-important-bg-transparent -important-w-full"
}
