/*
 * Serializable route whose only argument is a local URI held as a plain string.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MessageGpAttachmentDocumentUriRoute(val localUri: String)
