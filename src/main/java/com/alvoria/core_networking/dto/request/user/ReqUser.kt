/*
 * Holds the fields of a user request body, each mapped to a snake_case JSON key; every field is
 * nullable and defaults to null, so a caller sets only the ones it sends.
 */
package com.alvoria.core_networking.dto.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with ReqUserJsonAdapter, which reads and writes these thirteen keys and
 * falls back on the null defaults for keys missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ReqUser(
    @field:Json(name = "hospital_id") val hospitalId: Long? = null,
    @field:Json(name = "current_password") val currentPassword: String? = null,
    @field:Json(name = "password") val password: String? = null,
    @field:Json(name = "password_confirmation") val passwordConfirmation: String? = null,
    @field:Json(name = "first_name") val firstName: String? = null,
    @field:Json(name = "last_name") val lastName: String? = null,
    @field:Json(name = "role") val role: String? = null,
    @field:Json(name = "new_email") val newEmail: String? = null,
    @field:Json(name = "email") val email: String? = null,
    @field:Json(name = "newsletter_accepted") val newsletterAccepted: Boolean? = null,
    @field:Json(name = "grade") val grade: String? = null,
    @field:Json(name = "pecr_accepted") val pecrAccepted: Boolean? = null,
    @field:Json(name = "in_app_confirmation") val inAppConfirmation: Boolean? = null
)
