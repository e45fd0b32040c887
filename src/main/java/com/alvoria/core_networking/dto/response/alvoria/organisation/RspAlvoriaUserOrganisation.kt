/*
 * Holds an organisation record read from JSON, including nested settings and a list of specialty
 * strings. Every property is nullable.
 */
package com.alvoria.core_networking.dto.response.alvoria.organisation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several properties use different JSON keys: orgId fills id, organisationName fills name, and
 * nationalCode fills odsCode.
 */
@JsonClass(generateAdapter = true)
data class RspAlvoriaUserOrganisation(

    @Json(name = "orgId")
    val id: Long?,

    @Json(name = "organisationName")
    val name: String?,

    @Json(name = "nationalCode")
    val odsCode: String?,

    @Json(name = "defaultWorkspaceId")
    val defaultWorkspaceId: Long?,

    @Json(name = "userSpecialtyRequired")
    val userSpecialtyRequired: Boolean?,

    @Json(name = "workspaceSpecialties")
    val workspaceSpecialties: List<String>?,

    @Json(name = "settings")
    val settings: RspAlvoriaUserOrganisationSettings?,

    @Json(name = "status")
    val status: Int?,

    @Json(name = "organisationNodeName")
    val organisationNodeName: String?,

    @Json(name = "roleCode")
    val roleCode: String?,
)
