/*
 * Sends a patient's text message to a GP practice through the clinician messaging repository and
 * returns the resulting conversation as a Result.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class SendMessageToPracticeUseCase(
    private val repository: ClinicianMessagingRepository
) {
    /**
     * Arguments reach messageGp by position in the opposite order, with an empty attachment list
     * second, so any edit must keep both lists aligned.
     */
    suspend operator fun invoke(
        patientToken: String,
        nhsNumber: String,
        odsCode: String,
        message: String,
        organisationId: Long
    ): Result<GpConversation> = repository.messageGp(
        message,
        emptyList(),
        organisationId,
        odsCode,
        nhsNumber,
        patientToken
    )
}
