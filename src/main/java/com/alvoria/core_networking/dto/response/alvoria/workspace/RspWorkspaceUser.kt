/*
 * Holds one workspace member as read from JSON; every field is nullable, so a missing or null key
 * decodes to null.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspWorkspaceUser(
  @Json(name = "id") val id: Long?,
  @Json(name = "applicationUserId") val applicationUserId: String?,
  @Json(name = "email") val email: String?,
  @Json(name = "fullName") val fullName: String?,
  @Json(name = "status") val status: Int?
)
