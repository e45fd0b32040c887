/*
 * Converts between JSON objects and RspAlvoriaError with Moshi, handling a single optional
 * "message" field. Reading matches each name against a prebuilt options table, hands the value to
 * a nullable String adapter and skips any other key. Writing always emits "message", as null when
 * the value is absent.
 */
package com.alvoria.core_networking.dto.response.errors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAlvoriaErrorJsonAdapter(moshi: Moshi) : JsonAdapter<RspAlvoriaError>() {
    /**
     * selectName returns 0 for "message" because of its position here, which the when branch in
     * fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Capacity 36 fits "GeneratedJsonAdapter(" (21) + "RspAlvoriaError" (14) + ")" (1).
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("RspAlvoriaError").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RspAlvoriaError {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspAlvoriaError(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspAlvoriaError?) {
        // A null value_ throws instead of being written as JSON null, so callers need nullSafe()
        // to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
