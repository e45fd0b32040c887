/*
 * Declares a sender whose sendMessage returns nothing; outcomes reach callers as SentMessageResult
 * values through callbacks registered with addListener.
 */
package com.alvoria.clinician_messaging_domain.repository

import com.alvoria.clinician_messaging_domain.model.MessageToSend
import com.alvoria.clinician_messaging_domain.model.SentMessageResult

interface GPMessageDispatcher {
    fun addListener(aListener: (SentMessageResult) -> Unit)
    fun clearMessageObserver()

    fun sendMessage(
        message: MessageToSend,
        fromReply: Boolean,
        senderName: String,
        senderEmail: String,
    )
}
