package com.alvoria.core_networking.dto.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One of a hospital's admins (admin_users).
 */
@JsonClass(generateAdapter = true)
data class RspAdminUser(
    @Json(name = "id") val id: Long,
    @Json(name = "email") val email: String?,
    @Json(name = "full_name") val fullName: String?,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "role") val role: String?,
    @Json(name = "grade") val grade: String?,
)
