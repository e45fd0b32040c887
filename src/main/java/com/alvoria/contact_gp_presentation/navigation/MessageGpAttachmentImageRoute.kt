/*
 * Serializable navigation route whose only argument is a message id string.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MessageGpAttachmentImageRoute(
    val messageId: String
)
