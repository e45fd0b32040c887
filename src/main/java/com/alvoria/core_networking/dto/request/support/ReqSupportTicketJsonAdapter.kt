/*
 * Converts ReqSupportTicket to and from a one-key JSON object and hands the nested support_ticket
 * value to the adapter Moshi supplies for ReqSupportData. Reading skips unknown keys and builds
 * the ticket only after the object closes, and writing emits exactly that one key.
 */
package com.alvoria.core_networking.dto.request.support

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqSupportTicketJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReqSupportTicket>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "support_ticket"
    )

    /**
     * The nested adapter reads from the same reader, starting at the support_ticket value, so the
     * loop below resumes after that value.
     */
    private val reqSupportDataAdapter: JsonAdapter<ReqSupportData> = moshi.adapter(
        ReqSupportData::class.java,
        emptySet(),
        "supportTicket"
    )

    override fun fromJson(reader: JsonReader): ReqSupportTicket {
        var supportTicket: ReqSupportData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null support_ticket fails immediately, while a missing one fails only at
                // construction below.
                0 -> supportTicket = reqSupportDataAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull(
                        "supportTicket",
                        "support_ticket",
                        reader
                    )
            }
        }
        reader.endObject()
        return ReqSupportTicket(
            supportTicket = supportTicket
                ?: throw Util.missingProperty("supportTicket", "support_ticket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReqSupportTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("support_ticket")
        reqSupportDataAdapter.toJson(writer, value_.supportTicket)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 matches the length of the returned name string.
        return StringBuilder(38).append("GeneratedJsonAdapter(ReqSupportTicket)").toString()
    }
}
