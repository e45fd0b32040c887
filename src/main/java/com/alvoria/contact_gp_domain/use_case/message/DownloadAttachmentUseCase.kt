/*
 * Passes the attachment download arguments, including a callback that receives the bytes or an
 * error, straight to the messaging repository.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository

class DownloadAttachmentUseCase(private val repository: ClinicianMessagingRepository) {
    suspend operator fun invoke(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long,
        handler: (Result<ByteArray>) -> Unit
    ) {
        // The result reaches the caller only through handler; invoke itself returns nothing.
        repository.downloadAttachment(
            attachmentId,
            conversationUrl,
            filename,
            organisationId,
            handler
        )
    }
}
