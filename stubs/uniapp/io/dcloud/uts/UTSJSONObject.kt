// Stand-in for the uni-app x runtime, written from the app's call sites.
// UTSJSONObject: dynamic entries merged with the var fields of subclasses (read by reflection); UTSObject; IUTSObject.
package io.dcloud.uts

import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf

interface IUTSObject

open class UTSJSONObject() : IUTSObject {
    private val `$m` = LinkedHashMap<String, Any?>()

    constructor(map: kotlin.collections.Map<String, Any?>) : this() { `$m`.putAll(map) }

    operator fun get(key: String): Any? {
        val p = UTSJS.props(javaClass)[key]
        return if (p != null) p.get(this) else `$m`[key]
    }

    operator fun set(key: String, value: Any?) {
        val p = UTSJS.props(javaClass)[key]
        if (p != null) p.set(this, JSON.convert(value, p.type)) else `$m`[key] = value
        UTSJS.touch(this)
    }

    fun utsEntries(): List<Pair<String, Any?>> =
        UTSJS.props(javaClass).values.map { it.name to it.get(this) } + `$m`.map { (k, v) -> k to v }

    internal fun utsPut(key: String, value: Any?) { `$m`[key] = value }
    fun utsDelete(key: String) { `$m`.remove(key); UTSJS.touch(this) }

    /**
     * These getters look up only the direct key, so a path such as "a.b" is read as one literal
     * key name; the uni-app x getters also resolve such key paths into nested objects.
     */
    fun getString(key: String): String? = get(key) as? String
    fun getNumber(key: String): Number? = get(key) as? Number
    fun getBoolean(key: String): Boolean? = get(key) as? Boolean
    fun getJSON(key: String): UTSJSONObject? = get(key) as? UTSJSONObject
    @Suppress("UNCHECKED_CAST")
    fun <T> getArray(key: String): UTSArray<T>? = get(key) as? UTSArray<T>
    fun getAny(key: String): Any? = get(key)

    fun toMap(): Map<String, Any?> = Map<String, Any?>().also { m -> for ((k, v) in utsEntries()) m.put(k, v) }
    fun toJSONObject(): UTSJSONObject = UTSJSONObject().also { o -> for ((k, v) in utsEntries()) o.utsPut(k, v) }
    fun toJSONString(): String = JSON.stringify(this)
    override fun toString(): String = toJSONString()

    companion object {
        @JvmName("assignJSON")
        fun assign(target: UTSJSONObject, vararg sources: Any?): UTSJSONObject {
            for (s in sources) for ((k, v) in UTSJS.entries(s)) target[k] = v
            return target
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> assign(target: UTSJSONObject, vararg sources: Any?): T =
            JSON.convert(assign(target, *sources), typeOf<T>().javaType) as T
    }
}

open class UTSObject : IUTSObject {
    operator fun get(key: String): Any? = UTSJS.props(javaClass)[key]?.get(this)
    operator fun set(key: String, value: Any?) {
        val p = UTSJS.props(javaClass)[key] ?: return
        p.set(this, JSON.convert(value, p.type))
        UTSJS.touch(this)
    }
    override fun toString(): String = JSON.stringify(this)
}
