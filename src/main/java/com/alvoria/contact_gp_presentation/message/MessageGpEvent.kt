/*
 * Defines the closed set of inputs for a screen that composes and sends a message with
 * attachments, opens attachments, picks an upload type and handles failed messages.
 */
package com.alvoria.contact_gp_presentation.message

import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import com.alvoria.contact_gp_domain.model.MessageAttachmentType
import com.alvoria.messaging_domain.Attachment
import com.alvoria.messaging_domain.Message

/**
 * Being sealed, a `when` over these events can be exhaustive, so adding a subclass forces every
 * such handler to cover it.
 */
sealed class MessageGpEvent {

    data class OnMessageSendPressed(
        val message: String,
        val attachments: List<AttachmentToSend>,
    ) : MessageGpEvent()

    data class OnAttachmentSelected(
        val attachment: Attachment,
        val message: Message,
        val index: Int,
    ) : MessageGpEvent()

    data class OnUploadAttachmentSelected(
        val type: MessageAttachmentType,
    ) : MessageGpEvent()

    data object OnDismissActionSheet : MessageGpEvent()

    data object OnBackPressed : MessageGpEvent()

    data object OnInfoPressed : MessageGpEvent()

    data class OnFailedMessageSelected(val message: Message) : MessageGpEvent()

    /**
     * Retry and delete carry no message, so the receiver must already hold the target, such as one
     * chosen through OnFailedMessageSelected.
     */
    data object OnRetryFailedMessage : MessageGpEvent()

    data object OnDeleteFailedMessage : MessageGpEvent()
}
