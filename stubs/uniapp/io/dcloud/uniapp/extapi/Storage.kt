// Stand-in for the uni-app x runtime, written from the app's call sites.
// uni storage: kept by host.Device as JSON (persisted to Device.storageFile), values read back with their types.
package io.dcloud.uniapp.extapi

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import io.dcloud.uniapp.host.Device
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject

internal fun jsonText(v: Any?): String = if (v is UTSJSONObject) v.toJSONString() else JSON.stringify(v)

private fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is String -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    else -> JsonParser.parseString(jsonText(v))
}
private fun fromJson(e: JsonElement): Any? = when {
    e.isJsonNull -> null
    e.isJsonPrimitive && e.asJsonPrimitive.isString -> e.asString
    e.isJsonPrimitive && e.asJsonPrimitive.isBoolean -> e.asBoolean
    else -> JSON.parse(e.toString())
}

fun getStorageSync(key: String): Any? = Device.storage.get(key)?.let(::fromJson) ?: ""
fun setStorageSync(key: String, data: Any?) { Device.storage.add(key, toJson(data)); Device.saveStorage() }
fun removeStorageSync(key: String) { Device.storage.remove(key); Device.saveStorage() }
