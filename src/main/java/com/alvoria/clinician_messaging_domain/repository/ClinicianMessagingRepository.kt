/*
 * Declares the contract for messaging a GP: starting a new conversation with messageGp or adding a
 * message to an existing one with messageGpConversation, loading conversations, tracking failed
 * messages, and moving attachments. The network-style calls wrap their outcome in Result. Failed
 * messages can be read with one-shot suspend queries or observed through LiveData.
 * uploadAttachment yields a String in its Result, the same type the message methods accept in
 * attachmentIds.
 */
package com.alvoria.clinician_messaging_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.model.GpConversation
import java.io.IOException

interface ClinicianMessagingRepository {
    suspend fun messageGp(
        message: String,
        attachmentIds: List<String>,
        organisationId: Long,
        odsCode: String,
        patientNhsNumber: String,
        patientToken: String
    ): Result<GpConversation>

    suspend fun messageGpConversation(
        conversationId: Long,
        message: String,
        attachmentIds: List<String>,
        organisationId: Long,
        odsCode: String,
        patientNhsNumber: String,
        patientToken: String
    ): Result<ClinicianMessage>

    suspend fun conversation(
        url: String,
        organisationId: Long,
    ): Result<GpConversation>

    /**
     * Unlike conversation, this is not suspending and returns a nullable value rather than a
     * Result.
     */
    fun cachedConversation(
        id: Long,
    ): GpConversation?

    suspend fun clearMessages()

    suspend fun deleteFailedMessage(
        messageId: String
    )

    suspend fun failedMessage(
        id: String
    ): FailedMessage?

    suspend fun failedMessages(): List<FailedMessage>

    suspend fun failedMessages(
        conversationId: Long
    ): List<FailedMessage>

    fun failedMessagesLive(): LiveData<List<FailedMessage>>

    /**
     * The IOException declaration is visible to Java callers; the outcome arrives through handler
     * rather than as a return value.
     */
    @Throws(IOException::class)
    suspend fun downloadAttachment(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long,
        handler: (Result<ByteArray>) -> Unit
    )

    suspend fun uploadAttachment(
        data: ByteArray,
        filename: String,
        organisationId: Long
    ): Result<String>

    /**
     * Takes the same four inputs as downloadAttachment but synchronously returns a Pair of a
     * String and a String map, without fetching bytes.
     */
    fun requestForAttachment(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long
    ): Pair<String, Map<String, String>>
}
