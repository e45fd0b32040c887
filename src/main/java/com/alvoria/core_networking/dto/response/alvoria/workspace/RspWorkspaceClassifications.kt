/*
 * Holds a workspace's market classification, read from the nullable JSON key market.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspWorkspaceClassifications(
  @Json(name = "market") val market: String?
)
