/*
 * Wraps a ReqSendInviteEmail under the JSON key "user" for Moshi serialization.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqSendInvite(
    @Json(name = "user")
    val user: ReqSendInviteEmail
)
