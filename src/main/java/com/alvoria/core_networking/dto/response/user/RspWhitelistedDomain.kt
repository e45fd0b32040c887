/*
 * Holds a whitelisted domain as read from JSON; every property is nullable, so a missing or null
 * key leaves that property null rather than failing.
 */
package com.alvoria.core_networking.dto.response.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RspWhitelistedDomain(
    @Json(name = "id") val id: Long?,
    @Json(name = "domain") val domain: String?,
    @Json(name = "user_count") val userCount: Int?,
    @Json(name = "hospital_id") val hospitalId: Long?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?
)
