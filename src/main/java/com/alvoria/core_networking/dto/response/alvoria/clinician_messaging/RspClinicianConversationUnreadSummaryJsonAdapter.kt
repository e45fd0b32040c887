/*
 * Reads and writes RspClinicianConversationUnreadSummary as a JSON object with four string keys
 * and an "itemIds" array. The Moshi instance passed in supplies one String adapter, which all four
 * string fields share. It also supplies a List adapter whose elements are
 * RspClinicianConversationUnreadSummaryItemIds. fromJson collects each field into a local and
 * builds the object once, after endObject. toJson emits the five keys in the same order as the
 * options list. Every field is nullable, so a partial or empty object still yields a summary.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspClinicianConversationUnreadSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspClinicianConversationUnreadSummary>() {

    /**
     * Each name's position is the index that selectName returns; for example, "assignedGroupId" is
     * 3. Inserting or reordering a name without updating the when branches in fromJson would send
     * values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conversationId",
        "patientId",
        "assignedUserId",
        "assignedGroupId",
        "itemIds"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "conversationId")

    /**
     * Types.newParameterizedType is needed because a List loses its element type at runtime.
     * Without it, Moshi could not pick the element adapter for the array.
     */
    private val nullableListOfRspClinicianConversationUnreadSummaryItemIdsAdapter:
            JsonAdapter<List<RspClinicianConversationUnreadSummaryItemIds>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RspClinicianConversationUnreadSummaryItemIds::class.java
            ),
            emptySet(),
            "itemIds"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(RspClinicianConversationUnreadSummary)"

    override fun fromJson(
        reader: JsonReader
    ): RspClinicianConversationUnreadSummary {
        var conversationId: String? = null
        var patientId: String? = null
        var assignedUserId: String? = null
        var assignedGroupId: String? = null
        // All locals start null, so a key the JSON omits stays null in the result instead of
        // raising an error.
        var itemIds: List<RspClinicianConversationUnreadSummaryItemIds>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conversationId = nullableStringAdapter.fromJson(reader)
                1 -> patientId = nullableStringAdapter.fromJson(reader)
                2 -> assignedUserId = nullableStringAdapter.fromJson(reader)
                3 -> assignedGroupId = nullableStringAdapter.fromJson(reader)

                4 -> {
                    itemIds =
                        nullableListOfRspClinicianConversationUnreadSummaryItemIdsAdapter
                            .fromJson(reader)
                }

                -1 -> {
                    // Unrecognised keys are skipped together with their values, including whole
                    // nested objects or arrays. This means additional fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RspClinicianConversationUnreadSummary(
            conversationId = conversationId,
            patientId = patientId,
            assignedUserId = assignedUserId,
            assignedGroupId = assignedGroupId,
            itemIds = itemIds
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RspClinicianConversationUnreadSummary?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("conversationId")
        nullableStringAdapter.toJson(writer, value.conversationId)

        writer.name("patientId")
        nullableStringAdapter.toJson(writer, value.patientId)

        writer.name("assignedUserId")
        nullableStringAdapter.toJson(writer, value.assignedUserId)

        writer.name("assignedGroupId")
        nullableStringAdapter.toJson(writer, value.assignedGroupId)

        writer.name("itemIds")
        nullableListOfRspClinicianConversationUnreadSummaryItemIdsAdapter.toJson(
            writer,
            value.itemIds
        )

        writer.endObject()
    }
}
