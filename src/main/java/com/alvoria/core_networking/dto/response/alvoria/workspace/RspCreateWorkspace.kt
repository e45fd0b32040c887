/*
 * Moshi model for a JSON object whose single "workspace" key is read as a nullable
 * RspAlvoriaUserOrganisation.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspCreateWorkspace(
    @field:Json(name = "workspace") val workspace: RspAlvoriaUserOrganisation?
)
