/*
 * Lets a property read and write its value in the default MMKV store, under the property's name.
 * getValue picks a decoder from the runtime type of defaultValue: MMKV's typed calls for Boolean,
 * Int, Long, Float, Double and String, and Gson JSON for lists and any other object. setValue
 * picks its encoder from the value's type in the same way.
 */
package com.velmetra.libs.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlin.reflect.KProperty

class PreferenceDelegate<T>(
    val defaultValue: T,
    private val typeToken: TypeToken<T>? = null // 用于处理泛型列表
) {

    /**
     * MMKV must be initialized before a delegate is created, since the instance is fetched at
     * construction.
     */
    private val mmkv = MMKV.defaultMMKV()
    private val gson: Gson = Gson()

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The branch follows the default, not what was stored, so a default of 0 reads with
        // decodeInt.
        @Suppress("UNCHECKED_CAST")
        val result = when (defaultValue) {
            is Boolean -> mmkv.decodeBool(property.name, defaultValue)
            is Int -> mmkv.decodeInt(property.name, defaultValue)
            is Long -> mmkv.decodeLong(property.name, defaultValue)
            is Float -> mmkv.decodeFloat(property.name, defaultValue)
            is Double -> mmkv.decodeDouble(property.name, defaultValue)
            is String -> mmkv.decodeString(property.name, defaultValue)
            is List<*> -> {
                val jsonString = mmkv.decodeString(property.name, null)
                // Without a typeToken, or with unparsable JSON, a stored list is ignored and the
                // default is returned.
                if (jsonString != null && typeToken != null) {
                    try {
                        gson.fromJson<T>(jsonString, typeToken.type)
                    } catch (e: Exception) {
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
            else -> {
                // 处理其他类型，尝试使用Gson反序列化
                val jsonString = mmkv.decodeString(property.name, null)
                if (jsonString != null) {
                    try {
                        // With a null default the !! throws inside the try, so null is returned.
                        gson.fromJson(jsonString, defaultValue!!::class.java)
                    } catch (e: Exception) {
                        defaultValue
                    }
                } else {
                    defaultValue
                }
            }
        } as T
        return result
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        when (value) {
            is Boolean -> mmkv.encode(property.name, value)
            is Int -> mmkv.encode(property.name, value)
            is Long -> mmkv.encode(property.name, value)
            is Float -> mmkv.encode(property.name, value)
            is Double -> mmkv.encode(property.name, value)
            is String -> mmkv.encode(property.name, value)
            is List<*> -> {
                val jsonString = gson.toJson(value)
                mmkv.encode(property.name, jsonString)
            }
            else -> {
                // 处理其他类型，使用Gson序列化
                val jsonString = gson.toJson(value)
                mmkv.encode(property.name, jsonString)
            }
        }
    }
}
