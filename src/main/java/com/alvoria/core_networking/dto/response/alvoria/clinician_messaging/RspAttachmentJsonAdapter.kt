/*
 * Reads and writes RspAttachment as a JSON object with the single key externalEmailAttachmentId.
 * fromJson keeps only that key's value, which may be null or absent, and skips every other key,
 * while toJson always writes that key.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspAttachment>() {
    /**
     * Index 0 here is the only name matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("externalEmailAttachmentId")

    @Suppress("VisibleForTests")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RspAttachment)"
    }

    override fun fromJson(reader: JsonReader): RspAttachment {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, the last value wins; if it is absent, id stays null.
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RspAttachment(
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value: RspAttachment?) {
        // Use nullSafe() to write a JSON null instead of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("externalEmailAttachmentId")
        this.nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
