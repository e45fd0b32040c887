/*
 * Request body wrapping the invited user under a JSON "user" key.
 */
package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqInvite(
    @field:Json(name = "user")
    val user: ReqInviteUser,
)
