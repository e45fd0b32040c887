/*
 * Serializes ReqReviewModifiedNUmber as an object whose only key, track_number, holds the nested
 * object written by the ReqChangeAccepted adapter taken from Moshi. For example,
 * ReqReviewModifiedNUmber(true) becomes {"track_number":{"change_accepted":true}}. Reading mirrors
 * this: unknown names are skipped, the nested value must be present and non-null, and the nested
 * adapter's own rules apply inside it.
 */
package com.alvoria.core_networking.dto.request.modified_number

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqReviewModifiedNUmberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReqReviewModifiedNUmber>() {
    private val options: JsonReader.Options = JsonReader.Options.of("track_number")

    /**
     * Obtained from Moshi, so the inner object follows whichever adapter Moshi supplies for
     * ReqChangeAccepted.
     */
    private val reqChangeAcceptedAdapter: JsonAdapter<ReqChangeAccepted> =
        moshi.adapter(ReqChangeAccepted::class.java, emptySet(), "trackNumber")

    override fun toString(): String = "GeneratedJsonAdapter(ReqReviewModifiedNUmber)"

    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    override fun fromJson(reader: JsonReader): ReqReviewModifiedNUmber {
        var trackNumber: ReqChangeAccepted? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, unlike an absent key, which fails only after
                    // endObject.
                    trackNumber = reqChangeAcceptedAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackNumber", "track_number", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReqReviewModifiedNUmber(
            trackNumber = trackNumber ?: throw Util.missingProperty("trackNumber", "track_number",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReqReviewModifiedNUmber?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("track_number")
        reqChangeAcceptedAdapter.toJson(writer, value.trackNumber)
        writer.endObject()
    }
}
