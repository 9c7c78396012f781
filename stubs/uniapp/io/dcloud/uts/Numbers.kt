// Stand-in for the uni-app x runtime, written from the app's call sites.
// JS number semantics on kotlin.Number (operators, Math, parseInt...) and the JS string functions the app imports.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.RoundingMode

operator fun Number.plus(other: Number): Number = UTSJS.num(toDouble() + other.toDouble())
operator fun Number.plus(other: String): String = UTSJS.numStr(this) + other
operator fun Number.minus(other: Number): Number = UTSJS.num(toDouble() - other.toDouble())
operator fun Number.times(other: Number): Number = UTSJS.num(toDouble() * other.toDouble())
operator fun Number.div(other: Number): Number = UTSJS.num(toDouble() / other.toDouble())
operator fun Number.rem(other: Number): Number = UTSJS.num(toDouble() % other.toDouble())
operator fun Number.compareTo(other: Number): Int = toDouble().compareTo(other.toDouble())
operator fun Number.inc(): Number = UTSJS.num(toDouble() + 1)
operator fun Number.dec(): Number = UTSJS.num(toDouble() - 1)
operator fun Number.unaryMinus(): Number = UTSJS.num(-toDouble())

fun numberEquals(a: Any?, b: Any?): Boolean = UTSJS.same(a, b)

fun isNaN(x: Number?): Boolean = x == null || x.toDouble().isNaN()

/**
 * The radix defaults to 10, and a 0x prefix is never recognised. So parseInt("0x1A") gives 0 here,
 * while JS, with no radix, gives 26.
 */
fun parseInt(s: String?, radix: Number = 10): Number {
    val m = Regex("^\\s*([+-]?)([0-9a-zA-Z]+)").find(s ?: "") ?: return Double.NaN
    val r = radix.toInt()
    val digits = m.groupValues[2].takeWhile { Character.digit(it, r) >= 0 }
    if (digits.isEmpty()) return Double.NaN
    val v = digits.fold(0.0) { acc, ch -> acc * r + Character.digit(ch, r) }
    return UTSJS.num(if (m.groupValues[1] == "-") -v else v)
}

fun parseFloat(s: String?): Number {
    val t = Regex("^\\s*[+-]?(Infinity|\\d+\\.?\\d*(?:[eE][+-]?\\d+)?|\\.\\d+(?:[eE][+-]?\\d+)?)").find(s ?: "")?.value?.trim() ?: return Double.NaN
    return UTSJS.num(if (t.endsWith("Infinity")) (if (t.startsWith("-")) Double.NEGATIVE_INFINITY else Double.POSITIVE_INFINITY) else t.toDouble())
}

fun Number?.toString(radix: Number): String {
    if (this == null) return "null"
    val r = radix.toInt()
    val d = toDouble()
    // A value with a fraction is written in decimal whatever the radix. So (0.5).toString(2) gives
    // "0.5" here but "0.1" in JS.
    return if (r == 10 || d != java.lang.Math.rint(d) || d.isInfinite()) UTSJS.numStr(this) else java.lang.Long.toString(d.toLong(), r)
}

fun Any?.toString_number_nullable(radix: Number = 10): String = if (this is Number) this.toString(radix) else UTSJS.str(this)

fun Number.toFixed(digits: Number = 0): String = BigDecimal(toDouble()).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()

object Math {
    fun random(): Number = kotlin.random.Random.nextDouble()
    fun floor(x: Number): Number = UTSJS.num(kotlin.math.floor(x.toDouble()))
    fun ceil(x: Number): Number = UTSJS.num(kotlin.math.ceil(x.toDouble()))
    fun round(x: Number): Number = UTSJS.num(kotlin.math.floor(x.toDouble() + 0.5))
    fun abs(x: Number): Number = UTSJS.num(kotlin.math.abs(x.toDouble()))
    fun sqrt(x: Number): Number = UTSJS.num(kotlin.math.sqrt(x.toDouble()))
    fun pow(x: Number, y: Number): Number = UTSJS.num(java.lang.Math.pow(x.toDouble(), y.toDouble()))
    fun max(vararg xs: Number): Number = UTSJS.num(xs.fold(Double.NEGATIVE_INFINITY) { a, b -> if (b.toDouble().isNaN() || a.isNaN()) Double.NaN else maxOf(a, b.toDouble()) })
    fun min(vararg xs: Number): Number = UTSJS.num(xs.fold(Double.POSITIVE_INFINITY) { a, b -> if (b.toDouble().isNaN() || a.isNaN()) Double.NaN else minOf(a, b.toDouble()) })
}

private fun String.at(n: Number?, dflt: Int): Int {
    if (n == null) return dflt
    val i = n.toDouble().let { if (it.isNaN()) 0 else it.toInt() }
    return if (i < 0) maxOf(0, length + i) else minOf(i, length)
}

fun String.split(separator: String): UTSArray<String> {
    val out = UTSArray<String>()
    if (separator.isEmpty()) { for (ch in this) out.add(ch.toString()); return out }
    var from = 0
    while (true) {
        val i = indexOf(separator, from)
        if (i < 0) break
        out.add(substring(from, i)); from = i + separator.length
    }
    out.add(substring(from))
    return out
}

fun String.includes(search: String, position: Number = 0): Boolean = indexOf(search, at(position, 0)) >= 0

fun String.slice(start: Number, end: Number? = null): String {
    val s = at(start, 0); val e = at(end, length)
    return if (s < e) substring(s, e) else ""
}

/**
 * The replacement is inserted literally, so patterns such as "$&" are not expanded. JS expands
 * them even when the search is a plain string.
 */
fun String.replace(search: String, replacement: String): String {
    val i = indexOf(search)
    return if (i < 0) this else substring(0, i) + replacement + substring(i + search.length)
}

fun String.replace(pattern: UTSRegExp, replacement: String): String {
    val m = pattern.toPattern().matcher(this)
    val rep = replacement.replace("$&", "$0")
    return if (pattern.global) m.replaceAll(rep) else m.replaceFirst(rep)
}

fun String.padStart(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt() - length
    if (n <= 0 || padString.isEmpty()) return this
    return padString.repeat(n / padString.length + 1).substring(0, n) + this
}

fun String.padEnd(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt() - length
    if (n <= 0 || padString.isEmpty()) return this
    return this + padString.repeat(n / padString.length + 1).substring(0, n)
}
