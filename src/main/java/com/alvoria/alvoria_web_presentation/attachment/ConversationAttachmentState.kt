/*
 * Holds a loading flag, false by default, and the required attachment URL.
 */
package com.alvoria.alvoria_web_presentation.attachment

internal data class ConversationAttachmentState(
    val isLoading: Boolean = false,
    val url: String,
)
