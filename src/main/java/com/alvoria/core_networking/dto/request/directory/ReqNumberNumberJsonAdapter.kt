/*
 * Maps ReqNumberNumber to and from a JSON object with the keys "extension", "name" and
 * "number_type", using one nullable String adapter for all three. Reading does not fail on a
 * missing or null key: the field just stays null, and unknown keys are skipped. Writing names
 * every key in a fixed order, so a null field is passed to the writer as a null value.
 */
package com.alvoria.core_networking.dto.request.directory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ReqNumberNumber].
 */
class ReqNumberNumberJsonAdapter(moshi: Moshi) : JsonAdapter<ReqNumberNumber>() {
    /**
     * The index order here must match the when branches: 0 is extension, 1 is name and 2 is
     * number_type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("extension", "name", "number_type")

    /**
     * The same adapter instance decodes and encodes all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extension")

    override fun toString(): String = "GeneratedJsonAdapter(${"ReqNumberNumber"})"

    override fun fromJson(reader: JsonReader): ReqNumberNumber {
        var extension: String? = null
        var name: String? = null
        var numberType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> extension = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> numberType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqNumberNumber(
            extension = extension,
            name = name,
            numberType = numberType
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqNumberNumber?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("extension")
        // Whether a null is written out as null or the pair is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.extension)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("number_type")
        nullableStringAdapter.toJson(writer, value_.numberType)
        writer.endObject()
    }
}
