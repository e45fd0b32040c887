/*
 * Holds the RspSitesData list found under the JSON key data, which is declared non-null.
 */
package com.alvoria.core_networking.dto.response.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RspSites(
  @Json(name = "data") val data: List<RspSitesData>,
)
