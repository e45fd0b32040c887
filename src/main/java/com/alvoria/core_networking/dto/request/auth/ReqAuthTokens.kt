/*
 * Holds the email, password and refresh strings of an auth request; all three are nullable and
 * none is checked.
 */
package com.alvoria.core_networking.dto.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAuthTokens(
    @Json(name = "email") val email: String?,
    @Json(name = "password") val password: String?,
    @Json(name = "refresh") val refresh: String?
)
