/*
 * Holds a hospital decoded from JSON by Moshi, with each property bound to a snake_case key
 * through @Json. Nested permissions, admin users and organisation are decoded by their own types'
 * adapters, and the Date fields need a Date adapter registered on the Moshi instance.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.alvoria.core_networking.dto.response.user.RspAdminUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter treats id as required, so JSON missing it or holding null fails to decode,
 * while every other key may be absent or null. favouritedAt is the only var, so it can change
 * after decoding, and as a constructor property the change also alters equals and hashCode.
 */
@JsonClass(generateAdapter = true)
data class RspHospital(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String?,
    @Json(name = "nickname")
    val nickname: String?,
    @Json(name = "prefix")
    val prefix: String?,
    @Json(name = "gp_community")
    val gpCommunity: Boolean?,
    @Json(name = "country_id")
    val countryId: Long?,
    @Json(name = "drop_prefix")
    val dropPrefix: Boolean?,
    @Json(name = "closed_network_enabled")
    val closedNetworkEnabled: Boolean?,
    @Json(name = "contact_email")
    val contactEmail: String?,
    @Json(name = "default_counter")
    val defaultCounter: Int?,
    @Json(name = "favourite_counter")
    val favouriteCounter: Int?,
    @Json(name = "favourited")
    val favourited: Boolean?,
    @Json(name = "permissions")
    val permissions: RspHospitalPermission?,
    @Json(name = "invite_requested")
    val inviteRequested: Boolean?,
    @Json(name = "admin_users")
    val adminUsers: List<RspAdminUser>?,
    @Json(name = "created_at")
    val createdAt: Date?,
    @Json(name = "updated_at")
    val updatedAt: Date?,
    @Json(name = "favourited_at")
    var favouritedAt: Date?,
    @Json(name = "messaging_enabled")
    val messagingEnabled: Boolean?,
    @Json(name = "parent_id")
    val parentId: Long?,
    @Json(name = "user_created")
    val userCreated: Boolean?,
    @Json(name = "latitude")
    val latitude: Double?,
    @Json(name = "longitude")
    val longitude: Double?,
    @Json(name = "organisation_id")
    val organisationId: String?,
    @Json(name = "organisation")
    val organisation: RspOrganisation?,
    @Json(name = "directory_enabled")
    val directoryEnabled: Boolean?,
    @Json(name = "gp_enabled")
    val gpEnabled: Boolean?,
)
