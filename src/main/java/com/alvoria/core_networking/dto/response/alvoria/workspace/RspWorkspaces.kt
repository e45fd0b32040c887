/*
 * Wraps the list of workspaces under the nullable JSON key workspaces.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspWorkspaces(
  @Json(name = "workspaces") val workspaces: List<RspWorkspace>?
)
