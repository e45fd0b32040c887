/*
 * Deletes a failed message by string id, returning whatever the repository's delete call returns.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class DeleteFailedMessageUseCase(private val repository: ClinicianMessagingRepository) {
    suspend operator fun invoke(id: String) = repository.deleteFailedMessage(id)
}
