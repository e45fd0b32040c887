/*
 * Pairs a sent MessageToSend with its outcome; conversation and sentMessage may be null, and
 * failed defaults to false.
 */
package com.alvoria.clinician_messaging_domain.model

data class SentMessageResult(
    val messageToSend: MessageToSend,
    val conversation: GpConversationLite?,
    val sentMessage: ClinicianMessage?,
    val failed: Boolean = false
)
