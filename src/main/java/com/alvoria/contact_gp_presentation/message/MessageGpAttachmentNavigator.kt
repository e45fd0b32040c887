/*
 * Opens the attachment image screen for one clinician message by sending a Navigate event,
 * carrying only the message id, through the view model's UI event channel.
 */
package com.alvoria.contact_gp_presentation.message

import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.contact_gp_presentation.navigation.MessageGpAttachmentImageRoute
import com.alvoria.core_domain.domain.navigation.UIEvent

internal class MessageGpAttachmentNavigator(
    private val model: MessageGpViewModel,
    private val message: ClinicianMessage,
) {
    /**
     * Suspends while the event is sent, so callers must launch it from a coroutine.
     */
    suspend operator fun invoke() {
        model._uiEvent.send(
            UIEvent.Navigate(
                MessageGpAttachmentImageRoute(
                    messageId = message.id,
                ),
            ),
        )
    }
}
