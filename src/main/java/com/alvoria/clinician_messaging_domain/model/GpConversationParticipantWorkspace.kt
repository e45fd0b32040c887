/*
 * Pairs a participant workspace's numeric id with its name as a data-class value.
 */
package com.alvoria.clinician_messaging_domain.model

data class GpConversationParticipantWorkspace(
    val id: Long,
    val name: String
)
