/*
 * Request body holding the patient's external identifiers, serialised under the key
 * "PatientExternalIds".
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqConversationPatient(
    @Json(name = "PatientExternalIds")
    val patientExternalIds: List<ReqPatientExternalId>
)
