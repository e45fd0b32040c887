/*
 * Fetches the failed messages of a conversation, by numeric conversation id, as a list straight
 * from the messaging repository.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class ConversationFailedMessagesUseCase(private val repository: ClinicianMessagingRepository) {
    suspend operator fun invoke(conversationId: Long): List<FailedMessage> =
        repository.failedMessages(conversationId)
}
