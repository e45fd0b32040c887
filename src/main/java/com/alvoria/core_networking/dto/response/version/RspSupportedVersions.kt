/*
 * Parsed JSON response pairing two per-platform version sets, one under each key.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter treats both fields as required, so a missing or null key fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class RspSupportedVersions(
    @Json(name = "induction")
    val induction: RspVersionsDeprecated,
    @Json(name = "switch")
    val switch: RspVersionsDeprecated
)
