/*
 * Looks up one failed message by its string id in the messaging repository, giving null when the
 * repository has none.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class ConversationFailedMessageUseCase(private val repository: ClinicianMessagingRepository) {
    suspend operator fun invoke(messageId: String): FailedMessage? =
        repository.failedMessage(messageId)
}
