/*
 * Asks the messaging repository to build an attachment request from the given identifiers,
 * returning its string paired with a string map, with the arguments passed through unchanged.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class AttachmentUrlUseCase(private val repository: ClinicianMessagingRepository) {
    operator fun invoke(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long
    ): Pair<String, Map<String, String>> =
        repository.requestForAttachment(
            attachmentId,
            conversationUrl,
            filename,
            organisationId
        )
}
