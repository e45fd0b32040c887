/*
 * One entry of RspClinicianConversationUnreadSummaries' unreadSummaries list, parsed by a Moshi
 * generated adapter.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so an absent key gives null rather than a parse error.
 */
@JsonClass(generateAdapter = true)
data class RspClinicianConversationUnreadSummary(
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "patientId") val patientId: String?,
    @Json(name = "assignedUserId") val assignedUserId: String?,
    @Json(name = "assignedGroupId") val assignedGroupId: String?,
    @Json(name = "itemIds") val itemIds: List<RspClinicianConversationUnreadSummaryItemIds>?,
)
