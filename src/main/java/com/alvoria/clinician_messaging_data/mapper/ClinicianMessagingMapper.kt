/*
 * Converts clinician messages and conversations between network responses, domain models and
 * database entities. Responses become domain objects: missing text becomes empty strings, and
 * conversations, messages, attachments and participant workspaces without an id are dropped.
 * Stored entities become messages, failed messages and lite conversations, while outgoing and sent
 * messages become queued and stored rows. An attachment's type comes from its file name when
 * received, is written as type.value when saved, and is decoded by AttachmentType.type when read
 * back.
 */
package com.alvoria.clinician_messaging_data.mapper

import com.alvoria.clinician_messaging_domain.model.Attachment
import com.alvoria.clinician_messaging_domain.model.AttachmentType
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.clinician_messaging_domain.model.GpConversationLite
import com.alvoria.clinician_messaging_domain.model.GpConversationParticipantWorkspace
import com.alvoria.clinician_messaging_domain.model.GpConversationPatient
import com.alvoria.clinician_messaging_domain.model.MessageToSend
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpConversation
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpConversationPatient
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspGpMessage
import com.alvoria.core_networking.dto.response.alvoria.clinician_messaging.RspMessageAttachment
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageAttachmentEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity
import java.util.UUID

/**
 * Null without a conversation id. A response without its own urlId keeps the [url] it was fetched
 * with.
 */
internal fun RspGpConversation.toConversation(url: String): GpConversation? = id?.let { id -> GpConversation(
    id = id,
    caseReference = caseReference.orEmpty(),
    subject = subject.orEmpty(),
    urlId = urlId?.takeIf { it.isNotBlank() } ?: url,
    workspaceConversationId = workspaceConversationId.orEmpty(),
    messages = messages.orEmpty().mapNotNull { it.toMessage() },
    patient = patient.toPatient(),
    participantWorkspaces = participantWorkspaces.orEmpty().mapNotNull { workspace ->
        workspace.id?.let { GpConversationParticipantWorkspace(id = it, name = workspace.name.orEmpty()) }
    },
) }

/**
 * A missing patient still yields a patient object, with every text field empty and a null date of
 * birth.
 */
private fun RspGpConversationPatient?.toPatient() = GpConversationPatient(
    id = this?.id.orEmpty(),
    nhsNumber = this?.nhsNumber.orEmpty(),
    prefix = this?.prefix.orEmpty(),
    firstName = this?.firstName.orEmpty(),
    lastName = this?.lastName.orEmpty(),
    dateOfBirth = this?.dateOfBirth,
    gender = this?.gender.orEmpty(),
)

/**
 * Null without a message id. Received attachments have no local file yet.
 */
internal fun RspGpMessage.toMessage(): ClinicianMessage? = id?.let { id -> ClinicianMessage(
    id = id,
    senderDisplayName = senderDisplayName.orEmpty(),
    senderEmailAddress = senderEmailAddress.orEmpty(),
    message = message.orEmpty(),
    previousMessage = previousMessages.orEmpty(),
    dateSent = dateSent,
    dateRead = dateRead,
    attachments = attachments.orEmpty().mapNotNull { it.toAttachment() },
) }

/**
 * A missing display name becomes "" and so maps to IMAGE; the suffix check is case-sensitive, so
 * "scan.PDF" is also an IMAGE.
 */
private fun RspMessageAttachment.toAttachment(): Attachment? = id?.let { id -> Attachment(
    id = id,
    displayName = displayName.orEmpty(),
    localFilename = "",
    type = attachmentType(displayName.orEmpty()),
) }

// As the conversation screen decides: only a ".pdf" name is a document.
private fun attachmentType(name: String) =
    if (name.endsWith(".pdf")) AttachmentType.DOCUMENT else AttachmentType.IMAGE

/**
 * Reads a stored message back with every stored attachment; each attachment's type is decoded from
 * its stored value by AttachmentType.type.
 */
internal fun ClinicianMessageEntity.toMessage() = ClinicianMessage(
    id = message.id,
    senderDisplayName = message.senderDisplayName,
    senderEmailAddress = message.senderEmailAddress,
    message = message.message,
    previousMessage = message.previousMessage,
    dateSent = message.dateSent,
    dateRead = message.dateRead,
    attachments = attachments.map {
        Attachment(
            id = it.id,
            displayName = it.displayName,
            localFilename = it.localFilename,
            type = AttachmentType.type(it.type),
        )
    },
)

/**
 * The conversation is null when no conversation row was attached, and the date of birth is rebuilt
 * from the three separate day, month and year columns.
 */
internal fun ClinicianMessageEntity.toFailedMessage() = FailedMessage(
    message = toMessage(),
    conversation = conversation?.toConversation(),
    organisationId = message.organisationId,
    patientName = message.patientName,
    patientNhsNumber = message.patientNhsNumber,
    dateOfBirth = DateOfBirth(
        day = message.patientDobDay,
        month = message.patientDobMonth,
        year = message.patientDobYear,
    ),
)

/**
 * Keeps only the server id, url id and local id that the entity stores; no messages or patient.
 */
internal fun ClinicianConversationEntity.toConversation() = GpConversationLite(
    id = conversationId,
    urlId = urlId,
    localId = localId,
)

/**
 * The localId comes from the caller rather than being generated here, so it can match the
 * conversationLocalId written into queued message rows.
 */
internal fun GpConversation.toEntity(localId: String) = ClinicianConversationEntity(
    localId = localId,
    conversationId = id,
    urlId = urlId,
)

/**
 * The queued row is keyed by the message's temporary id, which the dispatcher matches results on.
 */
internal fun MessageToSend.toEntity() = QueuedMessageMessageEntity(
    localId = tempId,
    conversationId = conversationId,
    conversationLocalId = tempConversationId,
    message = message,
    organisationId = organisationId,
    odsCode = odsCode,
    dateSent = date,
    patientNhsNumber = patientNhsNumber,
    patientToken = patientToken,
    patientName = patientName,
    patientDobDay = patientDateOfBirth.day,
    patientDobMonth = patientDateOfBirth.month,
    patientDobYear = patientDateOfBirth.year,
)

/**
 * The stored message keeps the queued message's local id, so the dispatcher can report it; its
 * attachments point at the message by id.
 */
internal fun ClinicianMessage.toEntity(
    messageLocalId: String,
    failedToSend: Boolean,
    conversationId: Long,
    organisationId: Long,
    patientNhsNumber: String,
    patientName: String,
    dateOfBirth: DateOfBirth,
) = ClinicianMessageEntity(
    message = ClinicianMessageMessageEntity(
        id = id,
        localId = messageLocalId,
        conversationId = conversationId,
        organisationId = organisationId,
        senderDisplayName = senderDisplayName,
        senderEmailAddress = senderEmailAddress,
        message = message,
        previousMessage = previousMessage,
        dateSent = dateSent,
        dateRead = dateRead,
        failedToSend = failedToSend,
        patientNhsNumber = patientNhsNumber,
        patientName = patientName,
        patientDobDay = dateOfBirth.day,
        patientDobMonth = dateOfBirth.month,
        patientDobYear = dateOfBirth.year,
    ),
    attachments = attachments.map {
        // Each attachment row gets a fresh random local key, so mapping the same message twice
        // gives different keys; the server id and messageId tie it back to its message.
        ClinicianMessageAttachmentEntity(
            localId = UUID.randomUUID().toString(),
            id = it.id,
            displayName = it.displayName,
            messageId = id,
            localFilename = it.localFilename,
            type = it.type.value,
        )
    },
    conversation = null,
)
