// Stand-in for the uni-app x runtime, written from the app's call sites.
// Date (on the loop's clock), console (to stderr), UTSError, UTSAndroid, ArrayBuffer, UTSRegExp, callKotlinFunction.
package io.dcloud.uts

import io.dcloud.uniapp.host.Loop
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

class Date {
    private var t: Double

    /**
     * The no-argument Date takes the current time from the host loop's clock, so it moves only as
     * the loop advances. The runtime's Date reads the system clock.
     */
    constructor() { t = Loop.epochMillis().toDouble() }
    constructor(ms: Number) { t = ms.toDouble() }
    constructor(text: String) { t = parse(text) }
    /**
     * Unlike JS Date, a year from 0 to 99 is not mapped to 1900 plus that year. So Date(99, 0)
     * falls in year 99, not 1999.
     */
    constructor(year: Number, month: Number, day: Number = 1, hours: Number = 0, minutes: Number = 0, seconds: Number = 0, ms: Number = 0) {
        t = local(intArrayOf(year.toInt(), month.toInt(), day.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt(), ms.toInt()))
    }

    private val zoned: ZonedDateTime? get() = if (t.isNaN()) null else Instant.ofEpochMilli(t.toLong()).atZone(ZoneId.systemDefault())
    private fun fields(): IntArray = zoned!!.let { intArrayOf(it.year, it.monthValue - 1, it.dayOfMonth, it.hour, it.minute, it.second, it.nano / 1_000_000) }
    private fun field(i: Int): Number = if (t.isNaN()) Double.NaN else fields()[i]
    private fun put(i: Int, v: Number): Number {
        if (t.isNaN()) return t
        t = fields().also { it[i] = v.toInt() }.let { local(it) }
        return getTime()
    }

    fun getTime(): Number = UTSJS.num(t)
    fun getFullYear(): Number = field(0)
    fun getMonth(): Number = field(1)
    fun getDate(): Number = field(2)
    fun getHours(): Number = field(3)
    fun getMinutes(): Number = field(4)
    fun getSeconds(): Number = field(5)
    fun getMilliseconds(): Number = field(6)
    fun getDay(): Number = zoned?.dayOfWeek?.value?.rem(7) ?: Double.NaN
    fun setTime(ms: Number): Number { t = ms.toDouble(); return getTime() }
    fun setFullYear(v: Number): Number = put(0, v)
    fun setMonth(v: Number): Number = put(1, v)
    fun setDate(v: Number): Number = put(2, v)
    fun setHours(v: Number): Number = put(3, v)
    fun setMinutes(v: Number): Number = put(4, v)
    fun setSeconds(v: Number): Number = put(5, v)
    fun setMilliseconds(v: Number): Number = put(6, v)

    private fun fmt(p: String): String = zoned?.format(DateTimeFormatter.ofPattern(p, Locale.US)) ?: "Invalid Date"
    fun toDateString(): String = fmt("EEE MMM dd yyyy")
    fun toISOString(): String = if (t.isNaN()) throw UTSError("Invalid time value") else
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(Instant.ofEpochMilli(t.toLong()).atOffset(ZoneOffset.UTC))
    override fun toString(): String = fmt("EEE MMM dd yyyy HH:mm:ss 'GMT'xx")

    companion object {
        fun now(): Number = Loop.epochMillis()

        private fun local(f: IntArray, zone: ZoneId = ZoneId.systemDefault()): Double =
            LocalDateTime.of(f[0], 1, 1, 0, 0).plusMonths(f[1].toLong()).plusDays(f[2] - 1L).plusHours(f[3].toLong())
                .plusMinutes(f[4].toLong()).plusSeconds(f[5].toLong()).plusNanos(f[6] * 1_000_000L)
                .atZone(zone).toInstant().toEpochMilli().toDouble()

        private val iso = Regex("(\\d{4})[-/](\\d{1,2})(?:[-/](\\d{1,2}))?(?:[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:\\.(\\d{1,3})\\d*)?)?)?\\s*(Z|[+-]\\d{2}:?\\d{2})?")

        private fun parse(s: String): Double {
            // Only ISO-like text matches here, and anything else gives NaN. That includes the text
            // this class's own toString writes, which JS Date.parse accepts.
            val g = iso.matchEntire(s.trim())?.groupValues ?: return Double.NaN
            val n = IntArray(7) { i -> if (i == 6) (g[7] + "000").take(3).toInt() else g[i + 1].toIntOrNull() ?: (if (i == 2) 1 else 0) }
            if (n[1] !in 1..12 || n[2] !in 1..31 || n[3] > 24 || n[4] > 59 || n[5] > 59) return Double.NaN
            n[1] -= 1
            val zone: ZoneId = when {
                g[8].isNotEmpty() -> if (g[8] == "Z") ZoneOffset.UTC else ZoneOffset.of(g[8])
                g[4].isEmpty() && '-' in s -> ZoneOffset.UTC
                else -> ZoneId.systemDefault()
            }
            return try { local(n, zone) } catch (e: Exception) { Double.NaN }
        }
    }
}

object console {
    var quiet = System.getProperty("uniapp.console") == "off"
    private fun text(v: Any?): String = when (v) {
        is String -> v
        is Throwable -> v.toString()
        is Collection<*> -> try { JSON.stringify(v) } catch (e: Exception) { v.toString() }
        else -> try { UTSJS.str(v) } catch (e: Exception) { v.toString() }
    }
    private fun out(level: String, args: Array<out Any?>) {
        if (!quiet) System.err.println("[console.$level] " + args.joinToString(" ") { text(it) })
    }
    fun log(vararg args: Any?) = out("log", args)
    fun info(vararg args: Any?) = out("info", args)
    fun warn(vararg args: Any?) = out("warn", args)
    fun error(vararg args: Any?) = out("error", args)
    fun debug(vararg args: Any?) = out("debug", args)
}

open class UTSError(message: String = "", cause: Throwable? = null) : Exception(message, cause) {
    open override val message: String get() = super.message ?: ""
}

object UTSAndroid {
    fun `typeof`(value: Any?): String = UTSJS.typeOf(value)
    /**
     * This stub always returns null for the activity and the context. On a device the runtime
     * returns the app's own.
     */
    fun getUniActivity(): android.app.Activity? = null
    fun getAppContext(): android.content.Context? = null
}

class ArrayBuffer(val bytes: ByteArray) {
    constructor(length: Number) : this(ByteArray(length.toInt()))
    val byteLength: Int get() = bytes.size
}

class UTSRegExp(val source: String, val flags: String = "") {
    val global: Boolean get() = 'g' in flags
    /**
     * The source is compiled as a Java pattern, so Java regex syntax applies. Only i, m and s
     * change matching here; flags such as y or u are ignored.
     */
    private val pattern = Pattern.compile(source,
        (if ('i' in flags) Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE else 0) or (if ('m' in flags) Pattern.MULTILINE else 0) or (if ('s' in flags) Pattern.DOTALL else 0))
    fun toPattern(): Pattern = pattern
    fun test(text: String): Boolean = pattern.matcher(text).find()
    override fun toString(): String = "/$source/$flags"
}

@Suppress("UNCHECKED_CAST")
fun callKotlinFunction(fn: Any, args: UTSArray<Any?>): Any? {
    val a = { i: Int -> args.getOrNull(i) }
    return when (fn) {
        is Function0<*> -> fn()
        is Function1<*, *> -> (fn as (Any?) -> Any?)(a(0))
        is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?)(a(0), a(1))
        is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?)(a(0), a(1), a(2))
        is kotlin.reflect.KFunction<*> -> fn.call(*args.toTypedArray())
        else -> throw UTSError("callKotlinFunction: not a function")
    }
}
