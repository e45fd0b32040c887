/*
 * Moshi model of a workspace with id, name, description, a recommended flag, specialties as plain
 * strings and users as RspWorkspaceUser entries, all nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.workspace

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspWorkspace(
    @field:Json(name = "id") val id: Long?,
    @field:Json(name = "name") val name: String?,
    @field:Json(name = "description") val description: String?,
    @field:Json(name = "isRecommended") val isRecommended: Boolean?,
    @field:Json(name = "specialties") val specialties: List<String>?,
    @field:Json(name = "users") val users: List<RspWorkspaceUser>?,
)
