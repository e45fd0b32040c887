/*
 * Outcome of a patient search: whether a match was found, a patient token, and the matched
 * patient's details.
 */
package com.alvoria.core_networking.dto.response.alvoria.patient

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RspPatientSearchResult(
    @Json(name = "matchFound") val matchFound: Boolean?,
    @Json(name = "patientToken") val patientToken: String?,
    @Json(name = "patient") val patient: RspPatient?
)
