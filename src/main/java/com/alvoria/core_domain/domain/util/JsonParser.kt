/*
 * Holds shared Gson and Moshi instances. Strings and maps are parsed into a reified type, and null
 * is returned on any exception. Objects are written out with Gson.
 */
package com.alvoria.core_domain.domain.util

import com.google.gson.Gson
import com.google.gson.JsonNull
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object JsonParser {
    /**
     * Public because the public inline functions below use it, and Kotlin forbids them from
     * reaching private members.
     */
    val gson = Gson()
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    inline fun <reified T> fromJson(json: String?): T? {
        return try {
            // Gson gives null for null or empty input, so a null result can mean no input as well
            // as a failure.
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            null
        }
    }


    inline fun <reified T> fromMap(map: Map<*, *>): T? {
        return try {
            // The map is first encoded back to JSON text, so T must be readable by Moshi's
            // built-in or Kotlin reflection adapters.
            val json = moshi.adapter(Map::class.java).toJson(map)
            moshi.adapter(T::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(src: Any?): String {
        src?.let {
            // Using the runtime class keeps subclass fields. Null input yields the JSON text null.
            return gson.toJson(src, it::class.java)
        }
        return gson.toJson(JsonNull.INSTANCE)
    }
}
