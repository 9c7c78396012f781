// Stand-in for the uni-app x runtime, written from the app's call sites.
// Template helpers: display strings, class and style normalising, JS truthiness.
package io.dcloud.uniapp.vue.shared

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSJS
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSObject

/**
 * Lists and objects print as compact JSON and refs via their toString, while Vue's toDisplayString
 * indents with two spaces and unwraps refs.
 */
fun _tD(v: Any?): String = when (v) {
    null, is Unit -> ""
    is String -> v
    is Number -> UTSJS.numStr(v)
    is List<*>, is kotlin.collections.Map<*, *>, is UTSJSONObject, is UTSObject -> JSON.stringify(v)
    else -> v.toString()
}

fun _nC(v: Any?): String = when (v) {
    null -> ""
    is String -> v.trim()
    is List<*> -> v.map { _nC(it) }.filter { it.isNotEmpty() }.joinToString(" ")
    is kotlin.collections.Map<*, *> -> v.filter { isTrue(it.value) }.keys.joinToString(" ")
    is UTSJSONObject -> v.utsEntries().filter { isTrue(it.second) }.joinToString(" ") { it.first }
    else -> v.toString()
}

fun _nS(v: Any?): Any = Map<String, Any?>().also { addStyle(it, v) }

internal fun addStyle(m: MutableMap<String, Any?>, v: Any?) {
    when (v) {
        is String -> v.split(';').forEach { val i = it.indexOf(':'); if (i > 0) m[it.substring(0, i).trim()] = it.substring(i + 1).trim() }
        is List<*> -> v.forEach { addStyle(m, it) }
        is kotlin.collections.Map<*, *> -> v.forEach { (k, x) -> m[k.toString()] = x }
        is UTSJSONObject -> v.utsEntries().forEach { (k, x) -> m[k] = x }
    }
}

fun isTrue(v: Any?): Boolean = UTSJS.truthy(v)
