package com.alvoria.core_networking.dto.response.alvoria.conversation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing or null key gives null rather than an error.
 */
@JsonClass(generateAdapter = true)
data class RspUnreadTicket(
    @Json(name = "id") val id: String?,
    @Json(name = "ticketType") val ticketType: Int?,
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "conversationType") val conversationType: Int?,
)
