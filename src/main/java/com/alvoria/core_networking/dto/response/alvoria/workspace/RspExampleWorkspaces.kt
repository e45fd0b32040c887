/*
 * Moshi model wrapping a nullable list of RspExampleWorkspace under the "exampleWorkspaces" key.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspExampleWorkspaces(
    @field:Json(name = "exampleWorkspaces") val exampleWorkspaces: List<RspExampleWorkspace>?,
)
