/*
 * Converts RspFeatures to and from a JSON object with the keys "name" and "isEnabled". Reading
 * accepts the keys in any order, matches each one against a fixed options table, and hands its
 * value to a String or Boolean adapter taken from the Moshi instance. Writing emits both keys in a
 * fixed order through the same two adapters.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspFeaturesJsonAdapter(moshi: Moshi) : JsonAdapter<RspFeatures>() {
    /**
     * The positions here are what selectName returns: 0 for "name" and 1 for "isEnabled", which
     * match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isEnabled")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "enabled")

    override fun toJson(writer: JsonWriter, value_: RspFeatures?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RspFeatures {
        var name: String? = null
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> enabled = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops both the unknown key and its whole value, even a nested object or
                    // array, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspFeatures(
        name = name,
        enabled = enabled)
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RspFeatures").append(')')
    }
}
