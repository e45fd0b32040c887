/*
 * Converts between JSON objects and RspGpConversationItemCreator values using Moshi's streaming
 * reader and writer. Two delegate adapters are fetched once from the Moshi instance: one for the
 * optional integer "type" and one shared by all five string keys. fromJson reads the keys in any
 * order into locals and builds the object only at the end. toJson writes the six keys in a fixed
 * order. The JSON key "emailAddress" maps to the property email in both directions.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RspGpConversationItemCreatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspGpConversationItemCreator>() {

    /**
     * selectName returns the index of a key in this list, so the order must stay in step with the
     * when branches in fromJson; for example, "contactId" is index 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "userId",
            "workspaceId",
            "contactId",
            "emailAddress",
            "displayName"
        )

    /**
     * Uses the boxed Integer type rather than the primitive int so that the value read can be
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "type")
    /**
     * This one adapter is reused for every string key, not just userId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * The capacity of 50 is the exact length: 21 characters for the prefix, 28 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RspGpConversationItemCreator").append(')')
    }

    override fun fromJson(reader: JsonReader): RspGpConversationItemCreator {
        // Every local starts as null, so a key absent from the JSON leaves that property null; if
        // a key repeats, the later value overwrites the earlier one.
        var type: Int? = null
        var userId: String? = null
        var workspaceId: String? = null
        var contactId: String? = null
        var emailAddress: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; such keys are dropped, so extra
            // fields in the payload do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> userId = nullableStringAdapter.fromJson(reader)
                2 -> workspaceId = nullableStringAdapter.fromJson(reader)
                3 -> contactId = nullableStringAdapter.fromJson(reader)
                4 -> emailAddress = nullableStringAdapter.fromJson(reader)
                5 -> displayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Note: These should be consumed _before_ calling endObject()
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpConversationItemCreator(
            type = type,
            userId = userId,
            workspaceId = workspaceId,
            contactId = contactId,
            email = emailAddress,
            displayName = displayName
        )
    }

    /**
     * A null value is rejected. Every key is written even when its property is null, and whether
     * those nulls reach the output depends on the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: RspGpConversationItemCreator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("workspaceId")
        nullableStringAdapter.toJson(writer, value_.workspaceId)
        writer.name("contactId")
        nullableStringAdapter.toJson(writer, value_.contactId)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
