/*
 * Request body for opening a conversation, nesting the patient two levels deep.
 */
package com.alvoria.core_networking.dto.request.alvoria.clinician_messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqCreateConversation(
    @Json(name = "Patient")
    val patient: ReqConversationPatientPatient,
) {
    /**
     * Builds the full nesting from one patient id, giving
     * {"Patient":{"Patient":{"PatientExternalIds":[...]}}} with exactly one entry.
     */
    constructor(patientId: String) : this(
        ReqConversationPatientPatient(
            ReqConversationPatient(
                listOf(
                    ReqPatientExternalId(
                        0,
                        patientId
                    )
                )
            )
        )
    )
}
