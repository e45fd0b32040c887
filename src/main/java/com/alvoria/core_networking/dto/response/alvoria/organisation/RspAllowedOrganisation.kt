/*
 * Holds one organisation record read by Moshi; each field is nullable, so a missing or null key
 * stays null.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspAllowedOrganisation(
  @Json(name = "nationalCode")
  val nationalCode: String?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "supportsMultipleWorkspaces")
  val supportsMultipleWorkspaces: Boolean?,
)
