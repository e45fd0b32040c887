/*
 * Lists the actions failed-message UI can raise. Only OnMessageSelected carries data, the chosen
 * FailedMessage. The other four are payload-free data objects.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import com.alvoria.clinician_messaging_domain.model.FailedMessage

sealed class FailedMessagesEvent {
    data object OnDeleteAll : FailedMessagesEvent()

    data object OnDeleteSelectedMessage : FailedMessagesEvent()

    data object OnDismissAlert : FailedMessagesEvent()

    data class OnMessageSelected(
        val message: FailedMessage,
    ) : FailedMessagesEvent()

    data object OnRetrySelectedMessage : FailedMessagesEvent()
}
