/*
 * Sends one queued clinician message in the background. It loads the queued row by local id,
 * uploads each attachment file, then posts the text with the returned attachment ids, either into
 * a conversation that already has a server id or as a new conversation. A sent message replaces
 * its queue row with the server's copy. A message that gives up is stored as a failed row and
 * raises a notification that opens the main activity. Retries rely on WorkManager: doWork returns
 * Result.retry below maxAttempts runs, and sendMessage builds the request, with its inputs,
 * network constraint and linear backoff.
 */
package com.alvoria.clinician_messaging_data.util

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.alvoria.clinician_messaging_data.mapper.toEntity
import com.alvoria.clinician_messaging_domain.model.Attachment
import com.alvoria.clinician_messaging_domain.model.AttachmentType
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.core_domain.R
import com.alvoria.core_domain.domain.extensions.is400Error
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageEntity
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Hilt builds the worker, with Context and WorkerParameters supplied by WorkManager through
 * assisted injection and the repository, database, logger and build repository supplied from the
 * graph.
 */
@HiltWorker
class ClinicianMessagingWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: ClinicianMessagingRepository,
    private val database: SwitchDatabase,
    private val log: Logger,
    private val buildRepository: BuildRepository,
) : CoroutineWorker(context, params) {

    /**
     * runAttemptCount is 0 on the first run, so retrying stops on the run where it reaches 100,
     * which is the 101st run.
     */
    private val maxAttempts = 100

    /**
     * Every path that gives up returns Result.success rather than failure, so WorkManager keeps no
     * failed work; the failure is recorded in the database and the notification instead.
     */
    override suspend fun doWork(): Result {
        val localId = inputData.getString(MESSAGE_ID)

        // A request with no id has nothing to send, so it succeeds at once instead of retrying
        // forever.
        if (localId.isNullOrBlank()) {
            return Result.success()
        }

        val fromReply = inputData.getBoolean(FROM_REPLY, false)
        val senderDisplayName = inputData.getString(SENDER_NAME) ?: ""
        val senderEmail = inputData.getString(SENDER_EMAIL) ?: ""

        // A queue row that is already gone also ends quietly.
        val queuedMessage = database.queuedMessageDao.message(localId) ?: return Result.success()

        // A conversationId of -1 or lower means the conversation had no server id when queued. The
        // local conversation row may have gained one since, so it is looked up by local id; if
        // none is found the negative value stays. For example, a queued -1 with a local row
        // holding 42 sends to conversation 42.
        var conversationId =
            if (queuedMessage.message.conversationId > -1) {
                queuedMessage.message.conversationId
            } else {
                val conversation =
                    database.clinicianConversationDao.conversation(queuedMessage.message.conversationLocalId)

                conversation?.conversationId ?: queuedMessage.message.conversationId
            }

        // Server ids of the uploaded attachments, in the order of queuedMessage.attachments.
        val attachmentsToUpload = mutableListOf<String>()

        for (attachment in queuedMessage.attachments) {
            var uploaded = true
            val bytes = readFile(attachment.localFilename)

            // A file that cannot be read will not become readable on a retry, so the message fails
            // immediately.
            if (bytes == null) {
                log.exception("Failed to read clinician message attachment from disc")
                messageFailed(
                    queuedMessage, conversationId, conversationId < 0, fromReply,
                    senderDisplayName, senderEmail
                )
                return Result.success()
            }

            // onSuccess and onFailure are inline, so a return inside their lambdas leaves doWork
            // itself.
            repository.uploadAttachment(
                data = bytes,
                filename = attachment.filename,
                organisationId = queuedMessage.message.organisationId,
            )
                .onSuccess { attachmentToUpload ->
                    attachmentsToUpload.add(attachmentToUpload)
                }
                .onFailure { error ->
                    if (runAttemptCount >= maxAttempts || error is SwitchException && error.responseCode.is400Error()) {
                        // Gives up when the cap is reached or on a SwitchException whose
                        // responseCode is400Error accepts, since resending the same request is not
                        // expected to change the outcome.
                        messageFailed(
                            queuedMessage, conversationId, conversationId < 0, fromReply,
                            senderDisplayName, senderEmail
                        )
                        return Result.success()
                    }

                    // Any other error is treated as transient.
                    uploaded = false
                }

            // A retryable upload failure stops the remaining uploads; the size check below decides the retry
            if (!uploaded) break
        }

        // A short list means a retryable upload failure broke the loop. It asks for a retry below
        // the cap and records the message as failed once runAttemptCount reaches maxAttempts.
        if (attachmentsToUpload.size < queuedMessage.attachments.size) {
            // For example, run 5 with one of two uploads done returns retry, and the next run
            // uploads both files again.
            if (runAttemptCount < maxAttempts) {
                return Result.retry()
            } else {
                messageFailed(
                    queuedMessage, conversationId, conversationId < 0, fromReply,
                    senderDisplayName, senderEmail
                )
                return Result.success()
            }
        }

        if (conversationId > -1) {
            // The onFailure block returns from doWork on every path, so getOrThrow is reached only
            // with a success value and does not throw.
            val message = repository.messageGpConversation(
                conversationId = conversationId,
                message = queuedMessage.message.message,
                attachmentIds = attachmentsToUpload,
                organisationId = queuedMessage.message.organisationId,
                odsCode = queuedMessage.message.odsCode,
                patientNhsNumber = queuedMessage.message.patientNhsNumber,
                patientToken = queuedMessage.message.patientToken
            )
                .onFailure { error ->
                    if (runAttemptCount >= maxAttempts || error is SwitchException && error.responseCode.is400Error()) {
                        messageFailed(queuedMessage, conversationId, false, fromReply,
                            senderDisplayName, senderEmail)
                        return Result.success()
                    }

                    return Result.retry()
                }
                .getOrThrow()

            messageSuccess(queuedMessage, message, conversationId, false, fromReply)
        } else {
            // The reply is a conversation: its id is the new server conversation id, and its
            // messages hold the one just created.
            val message = repository.messageGp(
                message = queuedMessage.message.message,
                attachmentIds = attachmentsToUpload,
                organisationId = queuedMessage.message.organisationId,
                odsCode = queuedMessage.message.odsCode,
                patientNhsNumber = queuedMessage.message.patientNhsNumber,
                patientToken = queuedMessage.message.patientToken
            )
                .onFailure { error ->
                    if (runAttemptCount >= maxAttempts || error is SwitchException && error.responseCode.is400Error()) {
                        messageFailed(queuedMessage, conversationId, true, false,
                            senderDisplayName, senderEmail)
                        return Result.success()
                    } else {
                        return Result.retry()
                    }
                }
                .getOrThrow()

            // Storing the conversation under the local id, and its server id on the queued rows of
            // that local conversation, lets later queued messages take the existing-conversation
            // branch at the top of doWork.
            database.clinicianConversationDao.insert(message.toEntity(queuedMessage.message.conversationLocalId))
            database.queuedMessageDao.updateConversationId(
                queuedMessage.message.conversationLocalId,
                message.id,
            )

            // With no message in the reply, saveMessage writes no message row but still clears the
            // queue.
            messageSuccess(queuedMessage, message.messages.firstOrNull(), message.id, true, false)
        }

        return Result.success()
    }

    /**
     * Stores the server's copy of the message as sent and clears the queue entry.
     */
    private suspend fun messageSuccess(
        queuedMessage: QueuedMessageEntity,
        clinicianMessage: ClinicianMessage?,
        conversationId: Long,
        firstMessage: Boolean,
        fromReply: Boolean,
    ) {
        saveMessage(clinicianMessage, queuedMessage, conversationId, false)
    }

    private suspend fun messageFailed(
        queuedMessage: QueuedMessageEntity,
        conversationId: Long,
        firstMessage: Boolean,
        fromReply: Boolean,
        senderDisplayName: String,
        senderEmail: String
    ) {
        // There is no server copy, so the message is rebuilt from the queued data with a random
        // UUID id and the sender details from the input; attachments get id -1 and keep their
        // local file names.
        val clinicianMessage = ClinicianMessage(
            id = UUID.randomUUID().toString(),
            senderDisplayName = senderDisplayName,
            senderEmailAddress = senderEmail,
            message = queuedMessage.message.message,
            previousMessage = "",
            dateSent = queuedMessage.message.dateSent,
            dateRead = null,
            attachments = queuedMessage.attachments.map { attachment ->
                Attachment(
                    id = -1,
                    displayName = attachment.filename,
                    localFilename = attachment.localFilename,
                    type = AttachmentType.type(attachment.type)
                )
            }
        )

        // The failed row is written before the notification, so the message is already stored as
        // failed when the user taps it.
        saveMessage(clinicianMessage, queuedMessage, conversationId, true)

        triggerFailedMessageNotification()

        log.exception("Message failed to send")
    }

    private suspend fun saveMessage(
        clinicianMessage: ClinicianMessage?,
        queuedMessage: QueuedMessageEntity,
        conversationId: Long,
        failed: Boolean
    ) {
        // A null message skips only the insert; the queue cleanup below still runs.
        if (clinicianMessage != null) {
            val composedMessage = clinicianMessage.toEntity(
                messageLocalId = queuedMessage.message.localId,
                failedToSend = failed,
                conversationId = conversationId,
                organisationId = queuedMessage.message.organisationId,
                patientNhsNumber = queuedMessage.message.patientNhsNumber,
                patientName = queuedMessage.message.patientName,
                dateOfBirth = DateOfBirth(
                    day = queuedMessage.message.patientDobDay,
                    month = queuedMessage.message.patientDobMonth,
                    year = queuedMessage.message.patientDobYear
                ),
            )

            database.clinicianMessageDao.insert(composedMessage.message)

            if (composedMessage.attachments.isNotEmpty()) {
                database.clinicianMessageAttachmentDao.insert(*composedMessage.attachments.toTypedArray())
            }
        }

        // The queue row and its attachment rows are removed on both outcomes, so no later run
        // picks the message up again.
        database.queuedMessageDao.delete(queuedMessage.message.localId)

        if (queuedMessage.attachments.isNotEmpty()) {
            database.queuedMessageAttachmentDao.deleteWithIds(queuedMessage.attachments.map { it.id })
        }

        // Files are kept for failed messages, whose stored attachments still point at
        // localFilename.
        if (!failed) {
            queuedMessage.attachments.forEach { attachment ->
                deleteFile(attachment.localFilename)
            }
        }
    }

    private fun triggerFailedMessageNotification() {
        // The channel is created before every post. Creating a channel whose id already exists
        // does not make a new one and only updates its name and description.
        createChatNotificationChannel(applicationContext)

        // A random request code gives each notification its own PendingIntent instead of updating
        // one shared intent.
        val lastNotifId = Random.nextInt()
        val pendingIntent = getPendingIntent(applicationContext, lastNotifId, createIntent())

        val notification = NotificationCompat.Builder(applicationContext, "MESSAGE_NOTIFICATION")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Your message failed to send")
            .setContentText("Tap to retry")
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText("Message failed"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // Without POST_NOTIFICATIONS nothing is shown, but the message is still stored as failed.
        if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS)
            == PackageManager.PERMISSION_GRANTED) {
            // A random notification id means each failure is shown separately rather than
            // replacing the previous notification.
            notificationManager.notify(Random.nextInt(), notification.build())
        }
    }

    private fun createChatNotificationChannel(context: Context) {
        val channel = NotificationChannel(
            "MESSAGE_NOTIFICATION",
            "Message notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description =
            "A channel to for notifications relating to messaging."

        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    /**
     * FLAG_IMMUTABLE stops the receiver from altering the intent, and recent Android versions
     * require a mutability flag on every PendingIntent.
     */
    private fun getPendingIntent(
        context: Context,
        lastNotifId: Int,
        intent: Intent
    ) =
        PendingIntent.getActivity(
            context,
            lastNotifId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_IMMUTABLE
        )

    private fun createIntent(): Intent {
        // The activity receives the extra "notificationData", a bundle whose "event_name" is
        // "failed_messages".
        val notificationData = bundleOf(
            "event_name" to "failed_messages"
        )

        return Intent(
            applicationContext,
            buildRepository.mainActivityClass()
        ).apply {
            putExtras(
                bundleOf(
                    "notificationData" to notificationData
                )
            )
        }
    }

    /**
     * Returns null on any exception, which doWork treats as an unreadable attachment and fails the
     * message.
     */
    private fun readFile(filePath: String): ByteArray? {
        try {
            val file = File(filePath)
            val content: ByteArray = file.readBytes()
            val input =
                BufferedInputStream(FileInputStream(file))

            input.read(content)
            input.close()

            return content
        } catch (e: Exception) { }

        return null
    }

    /**
     * Errors are ignored, and a file that is already missing is left as it is.
     */
    private fun deleteFile(filePath: String) {
        try {
            val file = File(filePath)

            if (file.exists()) {
                file.delete()
            }
        } catch (e: Exception) {}
    }


    companion object {
        /**
         * Input keys shared by sendMessage, which writes them, and doWork, which reads them.
         */
        const val MESSAGE_ID = "message_id"
        const val FROM_REPLY = "from_reply"
        const val SENDER_NAME = "sender_name"
        const val SENDER_EMAIL = "sender_email"

        /**
         * The tag lets callers query or cancel all these requests together.
         */
        const val TAG = "clinician_messaging_worker"

        /**
         * The caller must enqueue the returned request; messageId must match a queued message row,
         * or doWork finishes without sending anything.
         */
        fun sendMessage(
            messageId: String, fromReply: Boolean,
            senderDisplayName: String,
            senderEmail: String): OneTimeWorkRequest {
            val inputData = Data.Builder()
                .putString(MESSAGE_ID, messageId)
                .putBoolean(FROM_REPLY, fromReply)
                .putString(SENDER_NAME, senderDisplayName)
                .putString(SENDER_EMAIL, senderEmail)
                .build()

            // The work runs only while a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // With LINEAR backoff of 10000 ms, WorkManager waits 10 s times the run attempt count
            // before each retry, so 10 s, 20 s, 30 s and so on, up to its maximum backoff delay.
            return OneTimeWorkRequestBuilder<ClinicianMessagingWorker>()
                .setInputData(inputData)
                .setConstraints(constraints)
                .addTag(TAG)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
