/*
 * Maps the JSON keys workspaceId and workspaceName onto the shorter Kotlin properties id and name.
 */
package com.alvoria.core_networking.dto.response.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspParticipantWorkspace(
    @Json(name = "workspaceId") val id: Long?,
    @Json(name = "workspaceName") val name: String?,
)
