/*
 * Holds one conversation as Moshi reads it from JSON. Its messages, items, patient, participants
 * and workspaces are nested as further response types. Every property is nullable, so any key may
 * be missing without failing the parse.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpConversation(
    @Json(name = "id")
    val id: Long?,

    @Json(name = "caseReference")
    val caseReference: String?,

    @Json(name = "subject")
    val subject: String?,

    @Json(name = "messages")
    val messages: List<RspGpMessage>?,

    @Json(name = "items")
    val items: List<RspGpConversationItem>?,

    @Json(name = "patient")
    val patient: RspGpConversationPatient?,

    @Json(name = "individualParticipants")
    val individualParticipants: List<RspGpConversationParticipant>?,

    @Json(name = "urlId")
    val urlId: String?,

    @Json(name = "workspaceConversationId")
    val workspaceConversationId: String?,

    @Json(name = "participantWorkspaces")
    val participantWorkspaces: List<RspParticipantWorkspace>?
)
