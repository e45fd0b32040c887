/*
 * Reads and writes RspAlvoriaFeature as a JSON object with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option list, hands known values to nullable adapters
 * taken from the Moshi instance, and skips unknown keys. toJson writes both keys in a fixed order
 * and passes null fields through to the writer.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAlvoriaFeatureJsonAdapter(moshi: Moshi) : JsonAdapter<RspAlvoriaFeature>() {
    /**
     * selectName returns a key's index in this list, so the order must match the when branches in
     * fromJson: "name" is 0 and "isEnabled" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "isEnabled")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    // Boxed type so that JSON nulls are accepted
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(RspAlvoriaFeature)"

    override fun fromJson(reader: JsonReader): RspAlvoriaFeature {
        var name: String? = null
        var isEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins; keys that never
            // appear leave their fields null.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspAlvoriaFeature(
            name = name,
            isEnabled = isEnabled,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RspAlvoriaFeature?) {
        // Rejects null before any output, so no half-written object is left in the writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("isEnabled")
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }
}
