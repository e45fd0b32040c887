/*
 * Carries an email and a passwordlessToken for JSON, both nullable, so either may be null or
 * omitted.
 */
package com.alvoria.core_networking.dto.request.alvoria.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqAlvoriaLoginPasswordless(
    @Json(name = "email")
    val email: String?,
    @Json(name = "passwordlessToken")
    val passwordlessToken: String?,
)
