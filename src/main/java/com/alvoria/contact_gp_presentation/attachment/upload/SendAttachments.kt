/*
 * Send action that passes the typed message and the current attachment list to onSend as a single
 * pair, read at the moment of the call.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.runtime.MutableState
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend

internal class SendAttachments(
    private val onSend: (Pair<String, List<AttachmentToSend>>) -> Unit,
    private val message: MutableState<String>,
    private val attachments: MutableState<List<AttachmentToSend>>,
) : () -> Unit {
    override fun invoke() {
        // A blank or whitespace-only message sends nothing, even when attachments are present.
        if (message.value.isNotBlank()) {
            onSend(Pair(message.value, attachments.value))
        }
    }
}
