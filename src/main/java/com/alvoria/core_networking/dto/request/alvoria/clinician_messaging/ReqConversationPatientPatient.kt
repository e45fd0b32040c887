/*
 * Wraps a ReqConversationPatient so it serialises as a nested object under "Patient".
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqConversationPatientPatient(
    @Json(name = "Patient")
    val patient: ReqConversationPatient
)
