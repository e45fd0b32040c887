/*
 * Moshi adapter that reads and writes ReqEmailEmail as a JSON object with "title" and "value"
 * keys. fromJson walks the object, matches each key by its index in options and builds the pair
 * from whatever it found; toJson writes both keys in a fixed order.
 */
package com.alvoria.core_networking.dto.request.email

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReqEmailEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqEmailEmail>() {
    /**
     * Index 0 is "title" and index 1 is "value", and the when branches in fromJson rely on this
     * order.
     */
    private val options = JsonReader.Options.of("title", "value")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "title")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(ReqEmailEmail)")
    }

    /**
     * A missing key leaves its field null and a repeated key keeps its last value, so {} yields
     * ReqEmailEmail(null, null).
     */
    override fun fromJson(reader: JsonReader): ReqEmailEmail {
        var title: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqEmailEmail(
            title = title,
            value = value
        )
    }

    /**
     * A null root value is rejected here; wrapping the adapter with nullSafe() writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: ReqEmailEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
