/*
 * Holds one organisation as parsed from JSON, with the snake_case keys mapped to properties by the
 * Json annotations.
 */
package com.alvoria.core_networking.dto.response.hospital

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every property is nullable, so an absent or null key gives null instead of a parse failure.
 */
@JsonClass(generateAdapter = true)
data class RspOrganisation(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "master_key") val masterKey: String?,
    @Json(name = "created_at") val createdAt: Date?,
    @Json(name = "updated_at") val updatedAt: Date?,
    @Json(name = "locking_numbers_enabled") val lockingNumbersEnabled: Boolean?,
    @Json(name = "directory_monitoring_enabled") val directoryMonitoringEnabled: Boolean?,
)
