package com.alvoria.core_networking.dto.response.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Either field may be null. A missing key does not fail parsing.
 */
@JsonClass(generateAdapter = true)
data class RspAlvoriaConfirmEmail(
    @Json(name = "email") val email: String?,
    @Json(name = "passwordlessToken") val passwordlessToken: String?
)
