/*
 * Maps a conversation JSON object with capitalised keys onto Kotlin properties, all nullable so
 * that absent or null keys become null.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspClinicianConversation(
    @Json(name = "Id")
    val id: String?,
    @Json(name = "CaseReference")
    val caseReference: String?,
    @Json(name = "PatientId")
    val patientId: String?,
    @Json(name = "PatientDisplayName")
    val patientDisplayName: String?,
    @Json(name = "AssignedUserId")
    val assignedUserId: String?,
    @Json(name = "AssignedGroupId")
    val assignedGroupId: String?,
    @Json(name = "From")
    val from: String?,
    @Json(name = "To")
    val to: String?,
    @Json(name = "Preview")
    val preview: String?,
    @Json(name = "MessageCount")
    val messageCount: Int?,
    @Json(name = "UnreadCount")
    val unreadCount: Int?,
    @Json(name = "LastUpdated")
    val lastUpdated: Date?,
    @Json(name = "HasIncoming")
    val hasIncoming: Boolean?,
    @Json(name = "HasOutgoing")
    val hasOutgoing: Boolean?,
    @Json(name = "IsArchived")
    val isArchived: Boolean?,
    @Json(name = "RowVersion")
    val rowVersion: String?,
    @Json(name = "Patient")
    val patient: RspClinicianConversationPatient?
)
