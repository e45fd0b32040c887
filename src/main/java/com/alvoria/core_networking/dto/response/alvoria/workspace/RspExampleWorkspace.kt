/*
 * Moshi model of one example workspace: a name, a list of RspSpeciality entries and a recommended
 * flag, each null when its key is missing.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspSpeciality
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspExampleWorkspace(
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "specialties") val specialties: List<RspSpeciality>?,
    @field:Json(name = "isRecommended") val isRecommended: Boolean?,
)
