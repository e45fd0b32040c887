/*
 * Converts RspSitesData to and from JSON with Moshi, reading the keys id, type and attributes in
 * any order. fromJson walks the object once and hands each key to a delegate adapter, chosen by
 * the key's index in options. toJson always writes all three keys and passes null values through
 * to the delegates.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspSitesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspSitesData>() {

    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson, so reordering these names means
     * reordering the branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "attributes")

    /**
     * One String adapter serves both id and type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableRspSitesAttributesAdapter:
            JsonAdapter<RspSitesAttributes?> =
        moshi.adapter(
            RspSitesAttributes::class.java,
            emptySet(), "attributes"
        )

    override fun fromJson(reader: JsonReader): RspSitesData {
        var id: String? = null
        var type: String? = null
        var attributes: RspSitesAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed in options, so an extra key such as
            // links is skipped together with its whole value.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> attributes = nullableRspSitesAttributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing or null keys stay null, so an empty object {} yields RspSitesData(null, null,
        // null), and a repeated key keeps its last value.
        return RspSitesData(
            id = id,
            type = type,
            attributes = attributes
        )
    }

    /**
     * Only the top-level value must be non-null; null properties inside it are still written as
     * JSON nulls.
     */
    override fun toJson(writer: JsonWriter, value_: RspSitesData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        nullableRspSitesAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("RspSitesData").append(')')
        }
}
