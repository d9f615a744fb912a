/*
 * Strips null-valued members from a JSON object and its nested objects, then lets the supplied
 * Gson convert the result to typeOfT, so those fields keep the instance's existing value rather
 * than being set to null.
 */
package com.pribenix.yuntulibrary.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import java.lang.reflect.Type

class SafeDeserializer<T : PoJoClass>(private val gson: Gson) : JsonDeserializer<T> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {
        // A null or non-object element fails this cast and throws.
        val mJsonObject = json as JsonObject
        // 移除空值
        removeNullsFromJson(mJsonObject)
        return gson.fromJson(mJsonObject, typeOfT)
    }

    private fun removeNullsFromJson(jsonObject: JsonObject) {
        val iterator = jsonObject.keySet().iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject.get(key)
            // Recursion reaches nested objects only, so nulls inside arrays remain. Removing
            // through the iterator edits jsonObject in place.
            if (value is JsonObject) {
                removeNullsFromJson(value)
            } else if (value is JsonNull) {
                iterator.remove()
            }
        }
    }
}
