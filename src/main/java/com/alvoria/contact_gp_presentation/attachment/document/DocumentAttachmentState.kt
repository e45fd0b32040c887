/*
 * UI state for the attachment screen: where the document comes from, its request headers, the
 * loading flag and an optional error alert.
 */
package com.alvoria.contact_gp_presentation.attachment.document

import com.alvoria.core_domain.domain.model.error.AlertData
import java.util.HashMap

data class DocumentAttachmentState(
    val isLoading: Boolean = true,
    val isLocalUri: Boolean,
    val url: String,
    val headers: HashMap<String, String>,
    val errorAlert: AlertData? = null,
)
