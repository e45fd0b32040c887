/*
 * Holds a required organisation id and name plus a nullable list of user organisations. Moshi
 * converts it to and from JSON through RspJoinOrganisationJsonAdapter.
 */
package com.alvoria.core_networking.dto.response.alvoria.user

import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspJoinOrganisation(
    @field:Json(name = "organisationId") val organisationId: String,
    @field:Json(name = "organisationName") val organisationName: String,
    @field:Json(name = "organisations") val organisations: List<RspAlvoriaUserOrganisation>?,
)
