// Stand-in for the uni-app x runtime, written from the app's call sites.
// JS value helpers shared by the stand-in: number normalising, String(x), typeof, own properties, mutation hook.
package io.dcloud.uts

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

class UTSProp(val name: String, val type: Type, private val field: Field, private val getter: Method?, private val setter: Method?) {
    fun get(o: Any): Any? = try { if (getter != null) getter.invoke(o) else field.get(o) } catch (e: InvocationTargetException) { throw e.cause ?: e }
    fun set(o: Any, v: Any?) {
        try { if (setter != null) setter.invoke(o, v) else field.set(o, v) } catch (e: InvocationTargetException) { throw e.cause ?: e }
    }
}

object UTSJS {
    var version = 0L
    val onMutate: MutableList<(Any) -> Unit> = ArrayList()
    fun touch(o: Any) { version++; if (onMutate.isNotEmpty()) for (f in onMutate.toList()) f(o) }

    fun num(d: Double): Number = when {
        d.isNaN() || d.isInfinite() || d != java.lang.Math.rint(d) -> d
        kotlin.math.abs(d) <= Int.MAX_VALUE -> d.toInt()
        kotlin.math.abs(d) < 9.007199254740992E15 -> d.toLong()
        else -> d
    }

    fun numStr(n: Number): String {
        if (n is Int || n is Long || n is Short || n is Byte) return n.toString()
        val d = n.toDouble()
        return when {
            d.isNaN() -> "NaN"
            d.isInfinite() -> if (d > 0) "Infinity" else "-Infinity"
            d == java.lang.Math.rint(d) && kotlin.math.abs(d) < 1e21 -> BigDecimal(d).toPlainString()
            kotlin.math.abs(d) >= 1e21 || kotlin.math.abs(d) < 1e-6 -> d.toString().replace("E", "e").replace(Regex("e(\\d)"), "e+$1").replace(".0e", "e")
            else -> BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
        }
    }

    fun str(v: Any?): String = when (v) {
        null -> "null"
        is String -> v
        is Number -> numStr(v)
        is Unit -> "undefined"
        is UTSJSONObject, is UTSObject, is kotlin.collections.Map<*, *> -> JSON.stringify(v)
        else -> v.toString()
    }

    fun typeOf(v: Any?): String = when (v) {
        null -> "object"
        is String, is Char -> "string"
        is Number -> "number"
        is Boolean -> "boolean"
        is Unit -> "undefined"
        is Function<*> -> "function"
        else -> "object"
    }

    fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() || (a.toDouble().isNaN() && b.toDouble().isNaN()) else a == b

    fun truthy(v: Any?): Boolean = when (v) {
        null, is Unit -> false
        is Boolean -> v
        is String -> v.isNotEmpty()
        is Number -> v.toDouble().let { it != 0.0 && !it.isNaN() }
        else -> true
    }

    private val cache = ConcurrentHashMap<Class<*>, kotlin.collections.Map<String, UTSProp>>()

    fun props(c: Class<*>): kotlin.collections.Map<String, UTSProp> = cache.getOrPut(c) {
        val chain = generateSequence(c) { it.superclass }.takeWhile { c2 -> listOf("io.dcloud.", "java.", "kotlin.").none { c2.name.startsWith(it) } }.toList().asReversed()
        val out = LinkedHashMap<String, UTSProp>()
        for (k in chain) for (f in k.declaredFields) {
            val n = f.name
            if (Modifier.isStatic(f.modifiers) || f.isSynthetic || '$' in n || n.startsWith("__v_") || n in out) continue
            f.isAccessible = true
            val cap = n.replaceFirstChar { it.uppercaseChar() }
            val isName = n.length > 2 && n.startsWith("is") && n[2].isUpperCase()
            val g = find(c, if (isName) n else "get$cap")
            val s = find(c, "set" + if (isName) n.substring(2) else cap, f.type)
            out[n] = UTSProp(n, f.genericType, f, g, s)
        }
        out
    }

    private fun find(c: Class<*>, name: String, vararg params: Class<*>): Method? =
        try { c.getMethod(name, *params).also { it.isAccessible = true } } catch (e: NoSuchMethodException) { null }

    fun entries(o: Any?): List<Pair<String, Any?>> = when (o) {
        null -> emptyList()
        is UTSJSONObject -> o.utsEntries()
        is kotlin.collections.Map<*, *> -> o.entries.map { (k, v) -> k.toString() to v }
        else -> props(o.javaClass).values.mapNotNull { p -> p.get(o)?.let { p.name to it } }
    }
}
