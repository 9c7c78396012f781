package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uts.Date
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.setTimeout
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

// Hands the page's scroll offset to whoever listens.
object scroller {
    private val listeners = mutableListOf<(top: Number) -> Unit>()
    fun emit(top: Number) {
        listeners.toList().forEach { it(top) }
    }
    fun on(callback: (top: Number) -> Unit) {
        listeners.add(callback)
    }
    fun off(callback: (top: Number) -> Unit) {
        listeners.remove(callback)
    }
}

// The close functions of the popovers that are open; a popover adds its own while open.
val openPopovers = mutableListOf<() -> Unit>()
fun closeOutside() {
    openPopovers.toList().forEach { it() }
}

// Template refs by name: set(name) is the value of a ref prop, open(name) calls that child's open().
open class Refs(private val instance: ComponentInternalInstance?) {
    open fun set(name: String): String {
        return name
    }
    open fun open(name: String) {
        (instance?.refs?.get(name) as VueComponent?)?.`$callMethod`("open")
    }
}
fun useRefs(): Refs {
    return Refs(getCurrentInstance())
}

// The nearest enclosing component of that tag (cl-page → …ClPageClPage), if any.
@Suppress("UNCHECKED_CAST")
fun <T> useParent(name: String): T? {
    val part = name.split("-").joinToString("") { it.replaceFirstChar(Char::uppercaseChar) }
    var parent = getCurrentInstance()?.proxy?.`$parent`
    while (parent != null && !parent.javaClass.simpleName.endsWith(part + part)) parent = parent.`$parent`
    return parent as T?
}

fun sleep(ms: Number): UTSPromise<Unit> {
    return UTSPromise(fun(resolve) {
        setTimeout(fun() {
            resolve(Unit)
        }, ms)
    })
}

// "" counts as empty too: absent storage keys read as "".
fun isNull(value: Any?): Boolean {
    return value == null || value == ""
}
fun isObject(value: Any?): Boolean {
    return value is UTSJSONObject
}
val isH5: () -> Boolean = fun(): Boolean {
    return false
}

open class DayUts(val time: LocalDateTime) {
    // 0 = Sunday … 6 = Saturday
    val day: Number
        get() = time.dayOfWeek.value % 7
    // Tokens YYYY MM DD HH mm ss, e.g. format("MM月DD日 HH:mm").
    fun format(pattern: String): String {
        return Regex("YYYY|MM|DD|HH|mm|ss").replace(pattern) {
            val v = when (it.value) { "YYYY" -> time.year; "MM" -> time.monthValue; "DD" -> time.dayOfMonth; "HH" -> time.hour; "mm" -> time.minute; else -> time.second }
            v.toString().padStart(2, '0')
        }
    }
}
// Takes a Date, epoch ms, or a "YYYY-MM-DD[ HH:mm[:ss]]" text; anything else means now.
fun dayUts(date: Any? = null): DayUts {
    if (date is String) {
        Regex("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?").find(date)?.groupValues?.let { g ->
            val n = g.drop(1).map { it.toIntOrNull() ?: 0 }
            return DayUts(LocalDateTime.of(n[0], n[1], n[2], n[3], n[4], n[5]))
        }
    }
    val ms = if (date is Date) date.getTime() else date as? Number ?: Date.now()
    return DayUts(LocalDateTime.ofInstant(Instant.ofEpochMilli(ms.toLong()), ZoneId.systemDefault()))
}
