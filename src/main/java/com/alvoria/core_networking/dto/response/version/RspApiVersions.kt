/*
 * Wraps the version data found under a JSON object's attributes key.
 */
package com.alvoria.core_networking.dto.response.version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspApiVersions(
    @Json(name = "attributes")
    val attributes: RspApiVersionData
)
