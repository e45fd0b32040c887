/*
 * Bundles the attachment request use case into a single holder.
 */
package com.alvoria.contact_gp_domain.use_case.message

data class DocumentAttachmentUseCases(val attachmentRequest: AttachmentUrlUseCase)
