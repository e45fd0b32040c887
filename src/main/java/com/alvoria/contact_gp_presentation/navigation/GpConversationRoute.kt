/*
 * Serializable route carrying a conversation ID and a flag for whether failed messages are shown.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
data class GpConversationRoute(val conversationId: Long, val showFailedMessages: Boolean)
