/*
 * Wraps a conversation-id callback in a function object that passes each id straight through to
 * it.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

internal class ConversationIdForwarder(
    private val onGoToConversation: (conversationId: Long) -> Unit,
) : (conversationId: Long) -> Unit {
    override fun invoke(conversationId: Long) {
        onGoToConversation(conversationId)
    }
}
