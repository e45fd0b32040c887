package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The unread summaries of a workspace's conversations.
 */
@JsonClass(generateAdapter = true)
data class RspClinicianConversationUnreadSummaries(
    @Json(name = "unreadSummaries") val unreadSummaries: List<RspClinicianConversationUnreadSummary>?,
)
