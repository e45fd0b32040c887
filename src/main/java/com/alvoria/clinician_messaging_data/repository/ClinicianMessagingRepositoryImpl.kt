/*
 * Implements the clinician messaging repository by combining remote API calls with local DAO
 * storage. The Result-returning network methods build a request, call the API, map the body to a
 * domain model and return a success, or a failure for an unsuccessful response, a missing body or
 * any thrown exception. Conversations fetched by URL are kept in an in-memory map that
 * cachedConversation reads, so that lookup finds only conversations loaded earlier by this
 * instance. Failed-message queries and clearing go through the three DAOs. Attachment download and
 * request building share one private path builder.
 */
package com.alvoria.clinician_messaging_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.clinician_messaging_data.mapper.toConversation
import com.alvoria.clinician_messaging_data.mapper.toFailedMessage
import com.alvoria.clinician_messaging_data.mapper.toMessage
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.core_networking.dto.request.alvoria.clinician_messaging.ReqMessageConversation
import com.alvoria.core_networking.dto.request.alvoria.clinician_messaging.ReqMessagePractice
import com.alvoria.core_networking.endpoints.alvoria.ClinicianMessagingApi
import com.alvoria.core_networking.util.AlvoriaFileDownloader
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianConversationDao
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageAttachmentDao
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageDao
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ClinicianMessagingRepositoryImpl(
    private val api: ClinicianMessagingApi,
    private val fileDownloader: AlvoriaFileDownloader,
    private val clinicianMessageDao: ClinicianMessageDao,
    private val clinicianAttachmentDao: ClinicianMessageAttachmentDao,
    private val clinicianConversationDao: ClinicianConversationDao,
) : ClinicianMessagingRepository {
    /**
     * Filled only by conversation() and keyed by conversation id, so fetching the same id again
     * replaces the earlier entry.
     */
    private val cachedConversations = mutableMapOf<Long, GpConversation>()

    override suspend fun messageGp(
        message: String,
        attachmentIds: List<String>,
        organisationId: Long,
        odsCode: String,
        patientNhsNumber: String,
        patientToken: String,
    ): Result<GpConversation> = try {
        val request = ReqMessagePractice(
            patientToken = patientToken,
            nhsNumber = patientNhsNumber,
            practiceCode = odsCode,
            message = message,
            organisationId = organisationId,
            attachmentIds = attachmentIds
        )

        val response = api.createGpConversation(request)
        // Mapped with no conversation URL passed, unlike conversation(), which passes the URL it
        // fetched; a null body leaves this null.
        val conversation = response.body()?.toConversation("")

        // Both checks are needed: a successful status with an empty or unmappable body still takes
        // the failure branch.
        if (response.isSuccessful && conversation != null) {
            Result.success(conversation)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    override suspend fun messageGpConversation(
        conversationId: Long,
        message: String,
        attachmentIds: List<String>,
        organisationId: Long,
        odsCode: String,
        patientNhsNumber: String,
        patientToken: String,
    ): Result<ClinicianMessage> = try {
        val request = ReqMessageConversation(
            conversationId = conversationId,
            message = message,
            organisationId = organisationId,
            externalEmailAttachmentIds = attachmentIds
        )

        val response = api.messagePractice(request)
        // Only the nested message is mapped, so a body whose message field is null is treated as a
        // failure.
        val receivedMessage = response.body()?.message?.toMessage()

        if (response.isSuccessful && receivedMessage != null) {
            Result.success(receivedMessage)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    override suspend fun conversation(
        url: String,
        organisationId: Long,
    ): Result<GpConversation> = try {
        val response = api.conversation(url, organisationId)
        val conversation = response.body()?.toConversation(url)

        if (response.isSuccessful && conversation != null) {
            // Cached only on success, under the id of the mapped conversation rather than under
            // the URL.
            cachedConversations[conversation.id] = conversation
            Result.success(conversation)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    @Throws(IOException::class)
    override suspend fun downloadAttachment(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long,
        handler: (Result<ByteArray>) -> Unit,
    ) {
        // The relative path is built exactly as in requestForAttachment, and the outcome reaches
        // the caller only through handler.
        val url = urlEndpointForAttachment(attachmentId, conversationUrl, filename, organisationId)
        fileDownloader.downloadFile(url, handler)
    }

    override fun requestForAttachment(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long,
    ): Pair<String, Map<String, String>> {
        // fileUrl turns the relative path into the full URL, and the downloader's headers are
        // returned with it so the caller can make the request with its own client.
        val relativeUrl = urlEndpointForAttachment(attachmentId, conversationUrl, filename, organisationId)

        return Pair(
            first = fileDownloader.fileUrl(relativeUrl),
            second = fileDownloader.fileHeaders()
        )
    }

    override suspend fun uploadAttachment(data: ByteArray, filename: String, organisationId: Long): Result<String> = try {
        val requestFile = data.toRequestBody("image/*".toMediaTypeOrNull(), 0, data.size)
        // The server receives a single multipart form part named formFile.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("formFile", filename, requestFile)
            .build()

        val response = api.uploadAttachment(body, organisationId)
        // The returned id is a String, the type that messageGp and messageGpConversation accept in
        // attachmentIds.
        val attachmentId = response.body()?.id

        if (response.isSuccessful && attachmentId != null) {
            Result.success(attachmentId)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (exception: Exception) {
        Result.failure(exception)
    }

    /**
     * For example, conversationUrl "abc", attachmentId 7, filename "scan.png" and organisationId 3
     * give "api/clinicianmessaging/conversation/abc/attachment/7/scan.png?organisationId=3".
     */
    private fun urlEndpointForAttachment(
        attachmentId: Long,
        conversationUrl: String,
        filename: String,
        organisationId: Long,
    ) = "api/clinicianmessaging/conversation/$conversationUrl/attachment/$attachmentId/$filename?organisationId=$organisationId"

    /**
     * Returns null for any id that conversation() has not successfully fetched on this instance.
     */
    override fun cachedConversation(id: Long): GpConversation? = cachedConversations[id]

    override suspend fun failedMessages(): List<FailedMessage> =
        clinicianMessageDao.failedMessages().map { it.toFailedMessage() }

    /**
     * The outer map runs on each LiveData emission and converts every entity in the emitted list.
     */
    override fun failedMessagesLive(): LiveData<List<FailedMessage>> =
        clinicianMessageDao.failedMessagesLive().map { it.map { messages -> messages.toFailedMessage() } }

    override suspend fun failedMessages(conversationId: Long): List<FailedMessage> =
        clinicianMessageDao.failedMessages(conversationId).map { it.toFailedMessage() }

    override suspend fun failedMessage(id: String): FailedMessage? =
        clinicianMessageDao.failedMessage(id)?.toFailedMessage()

    override suspend fun clearMessages() {
        // Files are removed before the tables are cleared because the attachment rows hold the
        // only record of each local filename.
        clinicianAttachmentDao.attachments().forEach {
            // Each file has its own try, so one failed deletion skips only that file and the table
            // clearing still runs.
            try {
                File(it.localFilename).apply {
                    if (exists()) {
                        delete()
                    }
                }
            } catch (_: Exception) {
            }
        }

        clinicianMessageDao.clear()
        clinicianAttachmentDao.clear()
        clinicianConversationDao.clear()
    }

    override suspend fun deleteFailedMessage(
        messageId: String,
    ) {
        // The message row and the attachment rows that share its message id are deleted one after
        // the other.
        clinicianMessageDao.deleteMessage(messageId)
        clinicianAttachmentDao.deleteAttachments(messageId)
    }
}
