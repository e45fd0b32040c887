/*
 * Describes one chat message: its raw date, already-formatted sent and delivery texts, whether the
 * user sent it, and whether it failed.
 */
package com.alvoria.messaging_domain

import com.alvoria.core_domain.domain.navigation.UIText
import java.util.Date

data class Message(
    val id: String,
    val tempId: String,
    val message: String,
    val date: Date,
    val dateSent: UIText,
    val deliveryStatus: UIText,
    val isUserMessage: Boolean,
    val sender: String = "",
    val failed: Boolean,
    val attachments: List<Attachment> = listOf()
)
