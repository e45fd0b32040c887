package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The workspace's tickets that have unread messages.
 */
@JsonClass(generateAdapter = true)
data class RspUnreadTickets(
    @Json(name = "unreadTickets") val tickets: List<RspUnreadTicket>?,
)
