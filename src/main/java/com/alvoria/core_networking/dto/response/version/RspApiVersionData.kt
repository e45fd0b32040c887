/*
 * Holds the required deprecated version group and an optional supported group, read from the
 * matching JSON keys.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspApiVersionData(
    @Json(name = "deprecated")
    val deprecated: RspApiVersionsDeprecated,
    @Json(name = "supported")
    val supported: RspSupportedVersions?
) {

}
