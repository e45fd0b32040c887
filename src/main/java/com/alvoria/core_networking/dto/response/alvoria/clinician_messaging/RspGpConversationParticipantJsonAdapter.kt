/*
 * Converts RspGpConversationParticipant to and from JSON for the five keys id, userId, contactId,
 * displayName and emailAddress. A Long delegate handles id, and one shared string delegate handles
 * the other four. fromJson collects values into nullable locals and builds the participant after
 * the object closes. toJson writes all five keys in a fixed order.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspGpConversationParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspGpConversationParticipant>() {

    /**
     * This order differs from the creator adapter's and fixes the indices used in fromJson:
     * displayName is 3 and emailAddress is 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "userId", "contactId", "displayName", "emailAddress")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * The capacity of 50 is 21 characters for the prefix, 28 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RspGpConversationParticipant").append(')')
    }

    /**
     * Missing keys leave nulls, duplicate keys keep the last value, and unknown keys are skipped.
     * So {"id": 1, "role": "x"} yields a participant with id 1 and every other field null.
     */
    override fun fromJson(reader: JsonReader): RspGpConversationParticipant {
        var id: Long? = null
        var userId: String? = null
        var contactId: String? = null
        var displayName: String? = null
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> contactId = nullableStringAdapter.fromJson(reader)
                3 -> displayName = nullableStringAdapter.fromJson(reader)
                4 -> emailAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Note: These should be consumed _before_ calling endObject()
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpConversationParticipant(
            id = id,
            userId = userId,
            contactId = contactId,
            displayName = displayName,
            emailAddress = emailAddress
        )
    }

    /**
     * Throws rather than writing null. Unlike the creator adapter, the emailAddress key here is
     * read from a property with the same name.
     */
    override fun toJson(writer: JsonWriter, value_: RspGpConversationParticipant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("contactId")
        nullableStringAdapter.toJson(writer, value_.contactId)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
