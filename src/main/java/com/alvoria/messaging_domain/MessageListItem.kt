/*
 * Defines the closed set of rows a message list can hold: a message, a date label, or an annotated
 * chat header.
 */
package com.alvoria.messaging_domain

import com.alvoria.core_ui.model.UIAnnotatedText

sealed class MessageListItem {
    data class MessageItem(
        val message: Message
    ) : MessageListItem()

    /**
     * A date label row, with an id kept apart from its date text.
     */
    data class DateItem(
        val date: String,
        val id: String
    ) : MessageListItem()

    data class ChatHeaderItem(
        val content: UIAnnotatedText,
        val id: String
    ) : MessageListItem()
}
