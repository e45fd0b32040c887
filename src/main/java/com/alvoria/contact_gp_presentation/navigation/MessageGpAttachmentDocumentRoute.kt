/*
 * Serializable route carrying an attachment ID, filename, conversation URL and organisation ID as
 * its arguments.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MessageGpAttachmentDocumentRoute(
    val attachmentId: Long,
    val conversationUrl: String,
    val filename: String,
    val organisationId: Long
)
