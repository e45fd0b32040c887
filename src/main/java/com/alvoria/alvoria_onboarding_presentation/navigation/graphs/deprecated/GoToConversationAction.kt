/*
 * Wraps a callback that takes a conversation id in a new function object that passes the id
 * through unchanged.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

fun ((Long) -> Unit).toGoToConversationAction(): (Long) -> Unit = object : (Long) -> Unit {
    override fun invoke(conversation: Long) {
        this@toGoToConversationAction(conversation)
    }
}
