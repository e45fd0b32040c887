/*
 * Holds one individual participant of a conversation. Every field is nullable, so partially filled
 * JSON still maps.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspGpConversationParticipant(
    @Json(name = "id") val id: Long?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "contactId") val contactId: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "emailAddress") val emailAddress: String?,
)
