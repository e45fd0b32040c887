package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here the "odsCode" key fills nationalCode. This is the reverse of RspAlvoriaUserOrganisation,
 * where "nationalCode" fills odsCode.
 */
@JsonClass(generateAdapter = true)
data class RspNhsOrganisation(
  @Json(name = "id")
  val id: Long?,
  @Json(name = "odsCode")
  val nationalCode: String?,
  @Json(name = "name")
  val name: String?,
  @Json(name = "supportsMultipleWorkspaces")
  val supportsMultipleWorkspaces: Boolean?,
)
