/*
 * Events for the view model: dismissing the error alert, or document load finished, with an
 * optional failure.
 */
package com.alvoria.contact_gp_presentation.attachment.document

sealed class DocumentAttachmentEvent {
    data object OnDismissErrorAlert : DocumentAttachmentEvent()

    data class OnDocumentLoaded(val error: Throwable?) : DocumentAttachmentEvent()
}
