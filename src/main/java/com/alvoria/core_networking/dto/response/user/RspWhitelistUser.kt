/*
 * Holds one whitelist record with user, hospital and domain ids, the nested domain and user, two
 * flags and three timestamps. Every property is nullable, so a missing or null key still parses.
 * userId and user are var, so callers can replace them after parsing. The Date fields need a Date
 * adapter registered with Moshi.
 */
package com.alvoria.core_networking.dto.response.user

import com.alvoria.core_networking.dto.response.access.RspHospitalUser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspWhitelistUser(
    @Json(name = "id") val id: Long?,
    @Json(name = "user_id") var userId: Long?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "whitelisted_domain_id") val whitelistedDomainId: Long?,
    @Json(name = "whitelisted_domain") val whitelistedDomain: RspWhitelistedDomain?,
    @Json(name = "explicit_whitelist_by_admin") val explicitWhitelistByAdmin: Boolean?,
    @Json(name = "can_admin") val canAdmin: Boolean?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?,
    @Json(name = "joined_at") val joinedAt: Date?,
    @Json(name = "user") var user: RspHospitalUser?,
)
