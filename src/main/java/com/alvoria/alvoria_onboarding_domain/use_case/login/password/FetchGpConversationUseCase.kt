/*
 * Passes a conversation URL and organisation id straight to the clinician messaging repository and
 * returns its Result, so callers handle success and failure themselves.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class FetchGpConversationUseCase(
    private val clinicianMessagingRepository: ClinicianMessagingRepository,
) {
    suspend operator fun invoke(url: String, organisationId: Long): Result<GpConversation> =
        clinicianMessagingRepository.conversation(url, organisationId)
}
