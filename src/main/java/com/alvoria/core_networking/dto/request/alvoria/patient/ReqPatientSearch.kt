/*
 * Patient search request. Moshi maps the short dob property names to dateOfBirthDay,
 * dateOfBirthMonth and dateOfBirthYear, and every field is required and non-null.
 */
package com.alvoria.core_networking.dto.request.alvoria.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqPatientSearch(
    @Json(name = "dateOfBirthDay")
    val dobDay: Int,
    @Json(name = "dateOfBirthMonth")
    val dobMonth: Int,
    @Json(name = "dateOfBirthYear")
    val dobYear: Int,
    @Json(name = "isUserAction")
    val isUserAction: Boolean,
    @Json(name = "nhsNumber")
    val nhsNumber: String,
    @Json(name = "organisationId")
    val organisationId: Long,
    @Json(name = "isTestPatient")
    val isTestPatient: Boolean,
)
