/*
 * Wraps a conversation-id callback as a function object and passes each id straight through.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs

internal class GoToConversationAction(
    private val onGoToConversation: (Long) -> Unit
) : (Long) -> Unit {
    override fun invoke(conversationId: Long) {
        onGoToConversation.invoke(conversationId)
    }
}
