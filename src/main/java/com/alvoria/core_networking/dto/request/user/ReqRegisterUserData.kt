package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user object of ReqRegisterUser; the wire names are snake_case.
 */
@JsonClass(generateAdapter = true)
data class ReqRegisterUserData(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "role") val role: String,
    @Json(name = "grade") val grade: String,
)
