/*
 * Conversation record holding identifiers, subject, messages, patient and participant workspaces.
 */
package com.alvoria.clinician_messaging_domain.model

/**
 * Generated equality and hashCode compare the messages and workspace lists element by element.
 */
data class GpConversation(
    val id: Long,
    val caseReference: String,
    val subject: String,
    val urlId: String,
    val workspaceConversationId: String,
    val messages: List<ClinicianMessage>,
    val patient: GpConversationPatient,
    val participantWorkspaces: List<GpConversationParticipantWorkspace>,
)
