/*
 * Holds one invite as parsed from JSON, including the inviter as a nested user object.
 */
package com.alvoria.core_networking.dto.response.invite

import com.alvoria.core_networking.dto.response.access.RspHospitalUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * All nine properties are nullable, so any absent or null key gives null; the id fields are Long.
 */
@JsonClass(generateAdapter = true)
data class RspInvite(
    @Json(name = "id") val id: Long?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "inviter_id") val inviterId: Long?,
    @Json(name = "email") val email: String?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?,
    @Json(name = "inviter") val inviter: RspHospitalUser?,
    @Json(name = "was_already_registered") val wasAlreadyRegistered: Boolean?,
)
