package com.alvoria.core_networking.dto.request.access

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The invited user inside ReqInvite, serialised as {"email": ...}.
 */
@JsonClass(generateAdapter = true)
data class ReqInviteUser(
    @field:Json(name = "email")
    val email: String,
)
