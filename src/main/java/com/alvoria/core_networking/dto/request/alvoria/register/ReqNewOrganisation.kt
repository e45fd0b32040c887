/*
 * Moshi request body for registering a new organisation; each of its four string properties is
 * serialized under a JSON key matching its own name.
 */
package com.alvoria.core_networking.dto.request.alvoria.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqNewOrganisation(
    @Json(name = "organisationName") val organisationName: String,
    @Json(name = "organisationPostCode") val organisationPostCode: String,
    @Json(name = "organisationType") val organisationType: String,
    @Json(name = "reasonForAccess") val reasonForAccess: String,
)
