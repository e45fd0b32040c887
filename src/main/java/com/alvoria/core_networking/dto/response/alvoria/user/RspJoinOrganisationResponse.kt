/*
 * Wraps one required RspJoinOrganisation, read from the JSON key "organisationResponse".
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspJoinOrganisationResponse(
    @field:Json(name = "organisationResponse") val response: RspJoinOrganisation,
)
