package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids of the workspace's tickets that have unread messages.
 */
@JsonClass(generateAdapter = true)
data class RspUnreadTickets(
    @Json(name = "unreadTicketIds") val unreadTicketIds: List<String>?,
)
