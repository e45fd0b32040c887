/*
 * Queues outgoing clinician messages and reports when each one reaches the local message table.
 * Each send runs on one dedicated thread: it writes the attachments to files, stores attachment
 * rows and then the message row, and adds a request to one shared WorkManager chain. addListener
 * sets the callback and watches the live message table; when a row's local id equals a queued
 * message's temp id, the callback gets the result and the message leaves the in-memory queue.
 * Results are only reported after addListener has been called, and clearMessageObserver stops
 * them.
 */
package com.alvoria.clinician_messaging_data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.alvoria.clinician_messaging_data.mapper.toConversation
import com.alvoria.clinician_messaging_data.mapper.toEntity
import com.alvoria.clinician_messaging_data.mapper.toMessage
import com.alvoria.clinician_messaging_data.util.ClinicianMessagingWorker
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import com.alvoria.clinician_messaging_domain.model.MessageToSend
import com.alvoria.clinician_messaging_domain.model.SentMessageResult
import com.alvoria.clinician_messaging_domain.repository.GPMessageDispatcher
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_storage.dao.alvoria.messaging.ClinicianMessageDao
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageAttachmentDao
import com.alvoria.core_storage.dao.alvoria.messaging.QueuedMessageDao
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext

class GPMessageDispatcherImpl(
    private val context: Context,
    private val messageDao: QueuedMessageDao,
    private val attachmentDao: QueuedMessageAttachmentDao,
    private val clinicianMessageDao: ClinicianMessageDao,
    private val log: Logger
) : GPMessageDispatcher {

    /**
     * A single thread runs queued sends one at a time, in the order they were launched.
     */
    private val queue: ExecutorCoroutineDispatcher = newSingleThreadContext("com.alvoria.messagedispatchservice")
    private val scope = CoroutineScope(queue)
    private var listener: (SentMessageResult) -> Unit = {}
    /**
     * Sends add to this list on the dispatcher thread, while the LiveData observer reads it on the
     * main thread, so a copy-on-write list is used.
     */
    private val queuedMessages = CopyOnWriteArrayList<MessageToSend>()
    private var databaseObserver: Observer<List<ClinicianMessageEntity>>? = null
    // Room gives a new LiveData on each call, so the observed one is kept to remove the observer.
    private var observedMessages: LiveData<List<ClinicianMessageEntity>>? = null
    override fun addListener(aListener: (SentMessageResult) -> Unit) {
        listener = aListener
        // Any earlier observer is removed first, so only one observer stays attached.
        clearMessageObserver()
        // Reports queued messages once they show up in the database, matched by local id
        databaseObserver = Observer<List<ClinicianMessageEntity>> { messages ->
            val messagesToRemove = mutableListOf<MessageToSend>()
            // A queued message with no matching row yet stays queued for the next emission.
            queuedMessages.forEach { message: MessageToSend ->
                messages.firstOrNull {
                    it.message.localId == message.tempId
                }?.also { foundMessage ->
                    listener(
                        SentMessageResult(
                            message,
                            foundMessage.conversation?.toConversation(),
                            foundMessage.toMessage(),
                            foundMessage.message.failedToSend
                        )
                    )
                    // Matches are collected and removed after the loop rather than during it.
                    messagesToRemove.add(message)
                }
            }
            queuedMessages.removeAll(messagesToRemove)
        }.also {
            // observeForever is not tied to a lifecycle, so the observer stays attached until
            // clearMessageObserver removes it.
            observedMessages = clinicianMessageDao.messagesLive().apply { observeForever(it) }
        }
    }

    override fun sendMessage(
        message: MessageToSend,
        fromReply: Boolean,
        senderName: String,
        senderEmail: String
    ) {
        scope.launch {
            // The message is queued before its row is inserted, so the observer can match the row
            // when it arrives.
            queuedMessages.add(message)
            val attachments = buildList {
                message.attachments.forEach { attachment ->
                    val filePath = saveAttachmentToDisc(attachment, message.tempId)
                    // A null path (from an exception while saving) or a blank path drops that
                    // attachment and logs it, but the message is still stored and sent.
                    if (filePath?.isNotBlank() == true) {
                        add(
                            QueuedMessageAttachmentEntity(
                                id = UUID.randomUUID().toString(),
                                messageId = message.tempId,
                                localFilename = filePath,
                                filename = attachment.filename,
                                type = attachment.type.value
                            )
                        )
                    } else {
                        log.exception("Failed to save clinician message attachment to disc")
                    }
                }
            }
            if (attachments.isNotEmpty()) {
                attachmentDao.insert(*attachments.toTypedArray())
            }
            // The message row is written after its attachment rows.
            messageDao.insert(message.toEntity())
            val workRequest = ClinicianMessagingWorker.sendMessage(
                messageId = message.tempId,
                fromReply = fromReply,
                senderDisplayName = senderName,
                senderEmail = senderEmail
            )
            // Appending to one fixed unique work name puts each request after the earlier ones.
            WorkManager.getInstance(context).beginUniqueWork(
                "clinician_messaging_worker",
                ExistingWorkPolicy.APPEND,
                workRequest
            ).enqueue()
        }
    }

    override fun clearMessageObserver() {
        databaseObserver?.also {
            observedMessages?.removeObserver(it)
        }
        databaseObserver = null
        observedMessages = null
    }

    private suspend fun saveAttachmentToDisc(
        attachment: AttachmentToSend,
        messageId: String
    ): String? = try {
        val dir = File(attachmentsFilePath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // For a temp id "abc" and filename "scan.pdf", the path ends in
        // "/message_gp/attachments/abc_scan.pdf".
        val attachmentPath = "${attachmentsFilePath()}/${messageId}_${attachment.filename}"
        val file = File(attachmentPath)
        file.createNewFile()
        // Passing false for append means an existing file with the same path is overwritten.
        val bos = BufferedOutputStream(FileOutputStream(file, false))
        bos.use {
            it.write(attachment.data)
            it.flush()
        }
        attachmentPath
    } catch (e: Exception) {
        // Any failure while creating or writing the file yields null instead of throwing.
        null
    }

    private fun attachmentsFilePath(): String {
        // Attachments are saved under the app's private files directory.
        return "${context.filesDir.absolutePath}/message_gp/attachments"
    }
}
