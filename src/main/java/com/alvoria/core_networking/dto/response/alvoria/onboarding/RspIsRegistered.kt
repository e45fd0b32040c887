/*
 * Holds a registration check result: the login type string and whether the email is confirmed,
 * both nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspIsRegistered(
    @Json(name = "loginType")
    val loginType: String?,

    @Json(name = "hasConfirmedEmail")
    val hasConfirmedEmail: Boolean?,
)
