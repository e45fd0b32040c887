/*
 * Maps the top-level conversation JSON to RspGpConversation and back. Ten keys are handled: a Long
 * id, four string keys, a patient object and four arrays. Each array's elements go to the Moshi
 * adapter for the element type, such as RspGpConversationItem or RspGpConversationParticipant.
 * fromJson walks the object once, sends each key by its index in options into a local, and builds
 * the result only after endObject. toJson writes the same ten keys in the same order.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RspGpConversationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RspGpConversation>() {

    /**
     * This index order defines the when branches below: 0 is id, 3 is messages, 4 is items and 9
     * is participantWorkspaces.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "caseReference",
            "subject",
            "messages",
            "items",
            "patient",
            "individualParticipants",
            "urlId",
            "workspaceConversationId",
            "participantWorkspaces"
        )

    /**
     * Uses the boxed Long type so that id can be null when the key is missing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by caseReference, subject, urlId and workspaceConversationId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "caseReference")

    /**
     * The parameterized type List<RspGpMessage> lets Moshi choose a list adapter that applies the
     * RspGpMessage adapter to each element of the array.
     */
    private val nullableListOfRspGpMessageAdapter: JsonAdapter<List<RspGpMessage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RspGpMessage::class.java
            ), emptySet(), "messages"
        )

    private val nullableListOfRspGpConversationItemAdapter: JsonAdapter<List<RspGpConversationItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RspGpConversationItem::class.java
            ), emptySet(), "items"
        )

    /**
     * patient is a single nested object, not a list, so it gets a plain class adapter.
     */
    private val nullableRspGpConversationPatientAdapter: JsonAdapter<RspGpConversationPatient?> =
        moshi.adapter(RspGpConversationPatient::class.java, emptySet(), "patient")

    private val nullableListOfRspGpConversationParticipantAdapter: JsonAdapter<List<RspGpConversationParticipant>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RspGpConversationParticipant::class.java
            ), emptySet(), "individualParticipants"
        )

    /**
     * Each of the four list adapters is looked up once, when this adapter is constructed. Every
     * parse then reuses them for all elements.
     */
    private val nullableListOfRspParticipantWorkspaceAdapter: JsonAdapter<List<RspParticipantWorkspace>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RspParticipantWorkspace::class.java
            ), emptySet(), "participantWorkspaces"
        )

    /**
     * The capacity of 39 is 21 characters for the prefix, 17 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RspGpConversation").append(')')
    }

    /**
     * For the input {"id": 7, "subject": "Hi", "extra": true}: id becomes 7, subject becomes "Hi",
     * "extra" is skipped by the -1 branch, and the other eight properties stay null.
     */
    override fun fromJson(reader: JsonReader): RspGpConversation {
        var id: Long? = null
        var caseReference: String? = null
        var subject: String? = null
        var messages: List<RspGpMessage>? = null
        var items: List<RspGpConversationItem>? = null
        var patient: RspGpConversationPatient? = null
        var individualParticipants: List<RspGpConversationParticipant>? = null
        var urlId: String? = null
        var workspaceConversationId: String? = null
        var participantWorkspaces: List<RspParticipantWorkspace>? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key keeps its last value because each
        // branch overwrites its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> caseReference = nullableStringAdapter.fromJson(reader)
                2 -> subject = nullableStringAdapter.fromJson(reader)
                3 -> messages = nullableListOfRspGpMessageAdapter.fromJson(reader)
                4 -> items = nullableListOfRspGpConversationItemAdapter.fromJson(reader)
                5 -> patient = nullableRspGpConversationPatientAdapter.fromJson(reader)
                // Each element of the array is read by the participant adapter, so unknown keys
                // inside a participant are also skipped.
                6 -> individualParticipants = nullableListOfRspGpConversationParticipantAdapter.fromJson(reader)
                7 -> urlId = nullableStringAdapter.fromJson(reader)
                8 -> workspaceConversationId = nullableStringAdapter.fromJson(reader)
                9 -> participantWorkspaces = nullableListOfRspParticipantWorkspaceAdapter.fromJson(reader)
                -1 -> {
                    // Note: These should be consumed _before_ calling endObject()
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RspGpConversation(
            id = id,
            caseReference = caseReference,
            subject = subject,
            messages = messages,
            items = items,
            patient = patient,
            individualParticipants = individualParticipants,
            urlId = urlId,
            workspaceConversationId = workspaceConversationId,
            participantWorkspaces = participantWorkspaces
        )
    }

    /**
     * A null conversation throws; the message points to wrapping the adapter with nullSafe(). Each
     * list and the nested patient object are written completely by their own adapters between one
     * name and the next.
     */
    override fun toJson(writer: JsonWriter, value_: RspGpConversation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("caseReference")
        nullableStringAdapter.toJson(writer, value_.caseReference)
        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)
        writer.name("messages")
        nullableListOfRspGpMessageAdapter.toJson(writer, value_.messages)
        writer.name("items")
        nullableListOfRspGpConversationItemAdapter.toJson(writer, value_.items)
        writer.name("patient")
        nullableRspGpConversationPatientAdapter.toJson(writer, value_.patient)
        writer.name("individualParticipants")
        nullableListOfRspGpConversationParticipantAdapter.toJson(writer, value_.individualParticipants)
        writer.name("urlId")
        nullableStringAdapter.toJson(writer, value_.urlId)
        writer.name("workspaceConversationId")
        nullableStringAdapter.toJson(writer, value_.workspaceConversationId)
        writer.name("participantWorkspaces")
        nullableListOfRspParticipantWorkspaceAdapter.toJson(writer, value_.participantWorkspaces)
        writer.endObject()
    }
}
