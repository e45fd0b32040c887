package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi finds RspAlvoriaUserOrganisationSettingsJsonAdapter by this class's name, so renaming
 * either one breaks the adapter lookup.
 */
@JsonClass(generateAdapter = true)
data class RspAlvoriaUserOrganisationSettings(
  @Json(name = "isApprovedUser")
  val isApprovedUser: Boolean?,
  @Json(name = "isAdminUser")
  val isAdminUser: Boolean?,
  @Json(name = "features")
  val features: List<RspAlvoriaFeature>?,
)
