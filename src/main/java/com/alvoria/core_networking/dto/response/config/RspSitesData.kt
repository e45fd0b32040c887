/*
 * Holds one site entry from a JSON response, with id, type and attributes all nullable, so absent
 * keys parse to null.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspSitesData(
    @Json(name = "id")
    val id: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "attributes")
    val attributes: RspSitesAttributes?
)
