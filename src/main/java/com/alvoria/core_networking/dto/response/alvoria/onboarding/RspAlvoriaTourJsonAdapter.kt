/*
 * Converts RspAlvoriaTour to and from a JSON object with Moshi. A String adapter and a Boolean
 * adapter are fetched once in the constructor. fromJson maps each key through the options table to
 * one of them, and toJson writes name and then isComplete.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAlvoriaTourJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspAlvoriaTour>() {

    /**
     * Positions here are the indexes selectName returns: "name" is 0, "isComplete" is 1, and any
     * other key gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "isComplete")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isComplete")

    override fun toString(): String =
        ("GeneratedJsonAdapter(RspAlvoriaTour)")

    override fun fromJson(reader: JsonReader): RspAlvoriaTour {
        // Keys absent from the object leave these null, and a repeated key keeps its last value.
        var name: String? = null
        var isComplete: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)

                1 -> isComplete = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed name and value together, so the next hasNext call
                    // sees the following entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspAlvoriaTour(name = name, isComplete = isComplete)
    }

    override fun toJson(writer: JsonWriter, value_: RspAlvoriaTour?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isComplete")
        nullableBooleanAdapter.toJson(writer, value_.isComplete)
        writer.endObject()
    }
}
