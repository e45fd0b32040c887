/*
 * Converts between a JSON object with the keys "type" and "id" and
 * RspClinicianConversationUnreadSummaryItemIds. The Moshi instance passed in supplies the nested
 * Int and String adapters once, at construction. fromJson walks the object key by key, keeps each
 * value in a local, and then builds the object. toJson writes both keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspClinicianConversationUnreadSummaryItemIdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspClinicianConversationUnreadSummaryItemIds>() {

    /**
     * selectName returns a key's position in this list, so "type" is 0 and "id" is 1. These
     * positions must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String =
        "GeneratedJsonAdapter(RspClinicianConversationUnreadSummaryItemIds)"

    override fun fromJson(reader: JsonReader): RspClinicianConversationUnreadSummaryItemIds {
        var type: Int? = null
        var id: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. If a key is
            // absent, its field stays null and parsing does not fail.
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // An unknown key gives -1. Skipping both the name and its value keeps the
                    // reader lined up on the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RspClinicianConversationUnreadSummaryItemIds(
            type = type,
            id = id
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RspClinicianConversationUnreadSummaryItemIds?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.endObject()
    }
}
