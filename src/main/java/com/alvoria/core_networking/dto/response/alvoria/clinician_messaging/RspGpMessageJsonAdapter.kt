/*
 * Reads and writes RspGpMessage JSON with Moshi. The constructor gets adapters for strings, dates
 * and a list of RspMessageAttachment. fromJson walks the object key by key and builds the message
 * after endObject. toJson writes all eight keys in a fixed order and maps the property message to
 * the key body.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class RspGpMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspGpMessage>() {
    /**
     * selectName returns indexes 0 to 7 in this order, so adding or moving a name means changing
     * fromJson's branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageId", "senderDisplayName", "senderEmailAddress", "body",
        "previousMessages", "dateSent", "dateRead", "attachments"
    )

    /**
     * One String adapter serves all five string fields, just as one Date adapter serves both
     * dateSent and dateRead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "dateSent"
    )

    /**
     * Types.newParameterizedType builds the type List<RspMessageAttachment>, so Moshi supplies a
     * list adapter that reads each element with the adapter it finds for RspMessageAttachment.
     */
    private val nullableListOfRspMessageAttachmentAdapter: JsonAdapter<List<RspMessageAttachment>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RspMessageAttachment::class.java
        ),
        emptySet(),
        "attachments"
    )

    /**
     * 34 is the exact length of the result: 21 for the prefix, 12 for RspGpMessage and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RspGpMessage").append(')')
    }

    /**
     * Never returns null itself: an object with no known keys still yields an RspGpMessage with
     * every field null.
     */
    override fun fromJson(reader: JsonReader): RspGpMessage? {
        var id: String? = null
        var senderDisplayName: String? = null
        var senderEmailAddress: String? = null
        var message: String? = null
        var previousMessages: String? = null
        var dateSent: Date? = null
        var dateRead: Date? = null
        var attachments: List<RspMessageAttachment>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> senderDisplayName = nullableStringAdapter.fromJson(reader)
                2 -> senderEmailAddress = nullableStringAdapter.fromJson(reader)
                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> previousMessages = nullableStringAdapter.fromJson(reader)
                5 -> dateSent = nullableDateAdapter.fromJson(reader)
                6 -> dateRead = nullableDateAdapter.fromJson(reader)
                7 -> attachments = nullableListOfRspMessageAttachmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and the whole value, nested arrays or objects included,
                    // keeps the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpMessage(
            id = id,
            senderDisplayName = senderDisplayName,
            senderEmailAddress = senderEmailAddress,
            message = message,
            previousMessages = previousMessages,
            dateSent = dateSent,
            dateRead = dateRead,
            attachments = attachments
        )
    }

    override fun toJson(writer: JsonWriter, value: RspGpMessage?) {
        // A null message can only be written through nullSafe(); otherwise this throws before any
        // output is started.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("senderDisplayName")
        nullableStringAdapter.toJson(writer, value.senderDisplayName)
        writer.name("senderEmailAddress")
        nullableStringAdapter.toJson(writer, value.senderEmailAddress)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("previousMessages")
        nullableStringAdapter.toJson(writer, value.previousMessages)
        writer.name("dateSent")
        nullableDateAdapter.toJson(writer, value.dateSent)
        writer.name("dateRead")
        nullableDateAdapter.toJson(writer, value.dateRead)
        writer.name("attachments")
        // Null properties are still named here; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        nullableListOfRspMessageAttachmentAdapter.toJson(writer, value.attachments)
        writer.endObject()
    }
}
