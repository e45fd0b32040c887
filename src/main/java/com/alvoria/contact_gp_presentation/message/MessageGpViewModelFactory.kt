/*
 * Adapts the Hilt assisted factory to ViewModelProvider.Factory. It holds the screen arguments and
 * hands all five to assistedFactory.create whenever the provider needs a new instance.
 */
package com.alvoria.contact_gp_presentation.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.patient_domain.model.Patient

class MessageGpViewModelFactory(
    private val assistedFactory: MessageGpViewModel.Factory,
    private val patient: Patient,
    private val conversation: GpConversation?,
    private val conversationTempId: String,
    private val loadFailedMessages: Boolean,
    private val failedMessageId: String,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted. Whatever class is requested, a MessageGpViewModel is built and
     * cast to T, so this factory fits only requests for that view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return this@MessageGpViewModelFactory.assistedFactory.create(
            patient = this@MessageGpViewModelFactory.patient,
            conversation = this@MessageGpViewModelFactory.conversation,
            conversationTempId = this@MessageGpViewModelFactory.conversationTempId,
            loadFailedMessages = this@MessageGpViewModelFactory.loadFailedMessages,
            failedMessageId = this@MessageGpViewModelFactory.failedMessageId,
        ) as T
    }
}
