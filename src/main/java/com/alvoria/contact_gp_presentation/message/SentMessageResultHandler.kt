/*
 * Applies a sent-message result to the view model only when the result belongs to the conversation
 * that view model shows; any other result is ignored.
 */
package com.alvoria.contact_gp_presentation.message

import com.alvoria.clinician_messaging_domain.model.SentMessageResult

@Suppress("RedundantSuspendModifier")
internal class SentMessageResultHandler(
    private val model: MessageGpViewModel,
    private val result: SentMessageResult
) {
    suspend operator fun invoke() {
        with(model) {
            if (isMessageFromThisConversation(result)) {
                messageResult(result)
            }
        }
    }
}
