/*
 * Converts ReqNumber to and from a JSON object whose only recognised key, "number", holds a nested
 * object that the ReqNumberNumber adapter from Moshi decodes and encodes. While reading, unknown
 * keys are skipped and a repeated "number" key overwrites the earlier value. The result is built
 * once the object is closed.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ReqNumber].
 */
class ReqNumberJsonAdapter(moshi: Moshi) : JsonAdapter<ReqNumber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("number")

    private val reqNumberNumberAdapter: JsonAdapter<ReqNumberNumber> =
        moshi.adapter(ReqNumberNumber::class.java, emptySet(), "number")

    override fun toString(): String = "GeneratedJsonAdapter(${"ReqNumber"})"

    override fun fromJson(reader: JsonReader): ReqNumber {
        var number: ReqNumberNumber? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null nested value is rejected here with an unexpected-null error.
                0 -> number = reqNumberNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "number",
                    "number",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, number is still null and construction fails with a
        // missing-property error.
        return ReqNumber(
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqNumber?) {
        // A null ReqNumber is refused; callers must wrap this adapter with nullSafe() to pass one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        reqNumberNumberAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
