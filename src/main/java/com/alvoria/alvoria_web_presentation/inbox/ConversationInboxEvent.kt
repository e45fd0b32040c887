/*
 * Lists the user actions and page events that the conversation inbox screen reports, some carrying
 * the URL involved.
 */
package com.alvoria.alvoria_web_presentation.inbox

import android.content.Context

internal sealed class ConversationInboxEvent {
    data object OnDismissAlert : ConversationInboxEvent()

    data object OnLoginPageLoaded : ConversationInboxEvent()

    data object OnCameraPermissionDenied : ConversationInboxEvent()

    /**
     * The only event that carries an Android Context.
     */
    data class OnUrlDidChange(val url: String, val context: Context) : ConversationInboxEvent()

    data class OnAttachmentSelected(val url: String) : ConversationInboxEvent()

    data class OnExternalLinkSelected(val url: String) : ConversationInboxEvent()
}
