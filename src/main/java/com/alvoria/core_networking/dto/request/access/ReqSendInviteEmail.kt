/*
 * Moshi request body whose only field is an email address, written under the key "email".
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSendInviteEmail(
    @Json(name = "email")
    val email: String,
)
