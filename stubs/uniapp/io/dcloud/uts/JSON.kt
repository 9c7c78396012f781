// Stand-in for the uni-app x runtime, written from the app's call sites.
// JSON through Gson's reader/writer: parse to UTSJSONObject/UTSArray/Number, typed parse by reflection, stringify.
package io.dcloud.uts

import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.KParameter
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonNotNull

object JSON {
    fun parse(text: String): Any? = try {
        val r = JsonReader(StringReader(text))
        r.setStrictness(Strictness.STRICT)
        read(r).also { if (r.peek() != JsonToken.END_DOCUMENT) throw IllegalArgumentException("trailing data") }
    } catch (e: Exception) { null }

    @JvmName("parseTyped")
    inline fun <reified T> parse(text: String): T? = parseAs(text, typeOf<T>().javaType) as T?

    @PublishedApi internal fun parseAs(text: String, type: Type): Any? = try { convert(parse(text), type) } catch (e: Exception) { null }

    private fun read(r: JsonReader): Any? = when (r.peek()) {
        JsonToken.BEGIN_OBJECT -> UTSJSONObject().also { o -> r.beginObject(); while (r.hasNext()) o.utsPut(r.nextName(), read(r)); r.endObject() }
        JsonToken.BEGIN_ARRAY -> UTSArray<Any?>().also { a -> r.beginArray(); while (r.hasNext()) a.add(read(r)); r.endArray() }
        JsonToken.STRING -> r.nextString()
        JsonToken.NUMBER -> UTSJS.num(r.nextString().toDouble())
        JsonToken.BOOLEAN -> r.nextBoolean()
        JsonToken.NULL -> { r.nextNull(); null }
        else -> throw IllegalArgumentException("bad JSON")
    }

    fun stringify(value: Any?): String {
        val sw = StringWriter()
        val w = JsonWriter(sw)
        w.serializeNulls = true
        w.isHtmlSafe = false
        write(w, value, 0)
        w.flush()
        return sw.toString()
    }

    private fun write(w: JsonWriter, v: Any?, depth: Int) {
        when {
            v == null || v is Unit || depth > 64 -> w.nullValue()
            v is String -> w.value(v)
            v is Char -> w.value(v.toString())
            v is Boolean -> w.value(v)
            v is Number -> v.toDouble().let { if (it.isNaN() || it.isInfinite()) w.nullValue() else w.jsonValue(UTSJS.numStr(v)) }
            v is Date -> w.value(v.toISOString())
            v is Function<*> -> w.nullValue()
            v is Iterable<*> || v is Array<*> -> {
                w.beginArray()
                for (e in (v as? Iterable<*>) ?: (v as Array<*>).asList()) write(w, if (e is Function<*>) null else e, depth + 1)
                w.endArray()
            }
            else -> {
                w.beginObject()
                for ((k, e) in UTSJS.entries(v)) if (e !is Function<*>) { w.name(k); write(w, e, depth + 1) }
                w.endObject()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun convert(v: Any?, type: Type): Any? {
        if (v == null) return null
        val raw: Class<*>
        val args: Array<Type>
        when (type) {
            is Class<*> -> { raw = type; args = emptyArray() }
            is ParameterizedType -> { raw = type.rawType as Class<*>; args = type.actualTypeArguments }
            is WildcardType -> return convert(v, type.upperBounds[0])
            else -> return v
        }
        val c = raw.kotlin.javaObjectType
        if (List::class.java.isAssignableFrom(c) && v is List<*>) {
            val et = args.getOrNull(0) ?: return v
            val ec = ((et as? ParameterizedType)?.rawType ?: et) as? Class<*>
            if (c.isInstance(v) && (ec == null || ec == Any::class.java || (et is Class<*> && v.all { it == null || ec.kotlin.javaObjectType.isInstance(it) }))) return v
            return UTSArray<Any?>().also { a -> for (e in v) a.add(convert(e, et)) }
        }
        if (c == Any::class.java || c.isInstance(v) && !(v is List<*> || v is kotlin.collections.Map<*, *>)) return v
        return when {
            Number::class.java.isAssignableFrom(c) -> {
                val n = (v as? Number) ?: (v as? String)?.trim()?.toDoubleOrNull()?.let { UTSJS.num(it) } ?: mismatch(v, c)
                when (c) {
                    Integer::class.java -> n.toInt(); java.lang.Long::class.java -> n.toLong(); java.lang.Double::class.java -> n.toDouble()
                    java.lang.Float::class.java -> n.toFloat(); java.lang.Short::class.java -> n.toShort(); java.lang.Byte::class.java -> n.toByte()
                    else -> n
                }
            }
            c == String::class.java -> if (v is Number || v is Boolean) UTSJS.str(v) else mismatch(v, c)
            c == java.lang.Boolean::class.java -> when (v) { "true" -> true; "false" -> false; else -> mismatch(v, c) }
            v !is UTSJSONObject && v !is kotlin.collections.Map<*, *> -> mismatch(v, c)
            c.isAssignableFrom(Map::class.java) -> Map<Any?, Any?>().also { m -> for ((k, e) in UTSJS.entries(v)) m.put(k, convert(e, args.getOrElse(1) { Any::class.java })) }
            c == UTSJSONObject::class.java -> UTSJSONObject().also { o -> for ((k, e) in UTSJS.entries(v)) o.utsPut(k, e) }
            else -> build(c, UTSJS.entries(v).toMap())
        }
    }

    private fun mismatch(v: Any, c: Class<*>): Nothing = throw IllegalArgumentException("cannot read " + v.javaClass.simpleName + " as " + c.simpleName)

    private fun build(c: Class<*>, m: kotlin.collections.Map<String, Any?>): Any {
        val k = c.kotlin
        val used = HashSet<String>()
        var obj: Any? = null
        for (ctor in k.constructors.sortedByDescending { it.parameters.size }) {
            val a = HashMap<KParameter, Any?>()
            val ok = ctor.parameters.all { p ->
                val v = m[p.name]
                when {
                    v != null -> { a[p] = convert(v, p.type.javaType); true }
                    p.isOptional -> true
                    p.type.isMarkedNullable -> { a[p] = null; true }
                    else -> false
                }
            }
            if (!ok) continue
            ctor.isAccessible = true
            obj = ctor.callBy(a)
            a.keys.mapNotNullTo(used) { it.name }
            break
        }
        if (obj == null) obj = unsafe.allocateInstance(c)
        val props = UTSJS.props(c)
        for ((n, p) in props) if (n !in used && m.containsKey(n)) p.set(obj!!, convert(m[n], p.type))
        if (obj is UTSJSONObject) for ((n, v) in m) if (n !in props) obj.utsPut(n, v)
        for (kp in try { k.memberProperties } catch (e: Throwable) { emptyList() }) {
            val p = props[kp.name] ?: continue
            if (!kp.returnType.isMarkedNullable && p.get(obj!!) == null) throw IllegalArgumentException("missing " + kp.name)
        }
        return obj!!
    }

    private val unsafe: sun.misc.Unsafe by lazy {
        sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").also { it.isAccessible = true }.get(null) as sun.misc.Unsafe
    }
}
