/*
 * Runs the clinician messaging worker directly against the real repository, an in-memory database
 * and a `MockWebServer`, sending one queued message with one attachment. `queueMessage()` stores
 * the message rows, and `runWorker()` builds `WorkerParameters` by hand with the message id and an
 * attempt count and runs `doWork`. Each test enqueues server responses in the order the worker's
 * requests consume them. Success deletes the queued row, records the conversation id and removes
 * the file. A 503 retries and keeps everything; a 400, or a 503 at a high attempt count, stores
 * the message as failed.
 */
package com.alvoria.clinician_messaging_data.util

import android.app.Application
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.alvoria.clinician_messaging_data.repository.ClinicianMessagingRepositoryImpl
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.endpoints.alvoria.ClinicianMessagingApi
import com.alvoria.core_networking.util.AlvoriaFileDownloader
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageAttachmentEntity
import com.alvoria.core_storage.entity.alvoria.messaging.QueuedMessageMessageEntity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClinicianMessagingWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Responses are served in enqueue order, one per request.
     */
    private val server = MockWebServer()
    private val db = Room.inMemoryDatabaseBuilder(context, SwitchDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Dates are read and written as RFC 3339 strings.
     */
    private val api = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).build()))
        .build()
        .create(ClinicianMessagingApi::class.java)
    /**
     * The file downloader does nothing: URLs pass through unchanged, headers are empty, and
     * downloads never call back.
     */
    private val repository = ClinicianMessagingRepositoryImpl(
        api, object : AlvoriaFileDownloader {
            override fun fileUrl(endpoint: String) = endpoint
            override fun fileHeaders() = emptyMap<String, String>()
            override fun downloadFile(endpoint: String, handler: (Result<ByteArray>) -> Unit) = Unit
        },
        db.clinicianMessageDao, db.clinicianMessageAttachmentDao, db.clinicianConversationDao,
    )
    /**
     * A three-byte file; the success test expects the worker to delete it, and the rejection test
     * expects it kept.
     */
    private val attachment = File(context.filesDir, "m1_scan.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

    @After
    fun close() {
        db.close()
        server.shutdown()
    }

    /**
     * Inserts message m1 in local conversation conv-local, plus one attachment row pointing at the
     * file above.
     */
    private fun queueMessage() = runBlocking {
        db.queuedMessageDao.insert(
            QueuedMessageMessageEntity("m1", -1, "conv-local", "Hello", 101, "A81001", Date(), "9434765919", "tok", "SMITH, Jo", 5, 3, 1990)
        )
        db.queuedMessageAttachmentDao.insert(QueuedMessageAttachmentEntity("a1", "m1", attachment.path, "scan.jpg", 0))
    }

    /**
     * The attempt count is passed through so a test can make the worker treat a run as a late
     * attempt.
     */
    private fun runWorker(runAttemptCount: Int = 0): ListenableWorker.Result {
        // The worker reads the message id from its input data under `MESSAGE_ID`.
        val input = Data.Builder().putString(ClinicianMessagingWorker.MESSAGE_ID, "m1").build()
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), runAttemptCount, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> TODO() }, { _, _, _ -> TODO() },
        )
        val log = object : Logger {
            override fun exception(log: String) = Unit
            override fun dev(tag: String, log: String) = Unit
        }
        // Only `mainActivityClass` is answered; any other `BuildRepository` call throws.
        val build = object : BuildRepository by NotCalled() {
            override fun mainActivityClass(): Class<*> = Application::class.java
        }
        // `doWork` suspends, and `runBlocking` waits on the test thread for its result.
        return runBlocking { ClinicianMessagingWorker(context, params, repository, db, log, build).doWork() }
    }

    @Test
    fun `a queued message uploads its attachment, then starts the conversation with the attachment id`() {
        queueMessage()
        // The first response answers the attachment upload with its id; the second answers the
        // conversation creation.
        server.enqueue(MockResponse().setBody("""{"externalEmailAttachmentId":"att-9"}"""))
        server.enqueue(MockResponse().setBody("""{"id":77,"urlId":"u77","messages":[{"messageId":"s1","body":"Hello"}]}"""))

        assertEquals(ListenableWorker.Result.success(), runWorker())

        // `takeRequest` returns requests in arrival order, so the upload comes first.
        assertTrue(server.takeRequest().path!!.startsWith("/api/clinicianmessaging/attachments"))
        val send = server.takeRequest()
        assertEquals("/api/clinicianmessaging/MessagePractice", send.path)
        // The send body must carry the id taken from the upload response.
        assertTrue(send.body.readUtf8().contains("\"externalEmailAttachmentIds\":[\"att-9\"]"))
        runBlocking {
            assertNull(db.queuedMessageDao.message("m1"))
            // The local conversation row receives the server's id 77.
            assertEquals(77L, db.clinicianConversationDao.conversation("conv-local")?.conversationId)
        }
        assertFalse(attachment.exists())
    }

    @Test
    fun `a server error is retried with the message kept, and a rejected message is stored as failed`() {
        queueMessage()
        // This 503 answers the first request, the attachment upload.
        server.enqueue(MockResponse().setResponseCode(503))
        assertEquals(ListenableWorker.Result.retry(), runWorker())
        runBlocking { assertNotNull(db.queuedMessageDao.message("m1")) }

        // Second run of the same message: a 400 makes the worker give up with success and move the
        // message to failed messages.
        server.enqueue(MockResponse().setResponseCode(400))
        assertEquals(ListenableWorker.Result.success(), runWorker())
        runBlocking {
            assertNull(db.queuedMessageDao.message("m1"))
            assertEquals(listOf("Hello"), db.clinicianMessageDao.failedMessages().map { it.message.message })
        }
        // Unlike a successful send, storing the message as failed keeps the file.
        assertTrue(attachment.exists())
    }

    @Test
    fun `a new conversation's message that still fails on the last attempt is stored as failed`() {
        queueMessage()
        server.enqueue(MockResponse().setBody("""{"externalEmailAttachmentId":"att-9"}"""))
        server.enqueue(MockResponse().setResponseCode(503))

        // At attempt count 100 the worker returns success instead of retry after the 503 and
        // stores the message as failed.
        assertEquals(ListenableWorker.Result.success(), runWorker(runAttemptCount = 100))
        runBlocking { assertEquals(listOf("Hello"), db.clinicianMessageDao.failedMessages().map { it.message.message }) }
    }
}

/** Fails any call the test doesn't expect the worker to make. */
private class NotCalled : BuildRepository {
    override fun applicationId() = TODO()
    override fun isReleaseVersion() = TODO()
    override fun nhsLoginUrl(email: String) = TODO()
    override fun uhlExternalId() = TODO()
    override fun alvoriaBaseUrl() = TODO()
    override fun directoryBaseUrl() = TODO()
    override fun rudderstackKey() = TODO()
    override fun rudderstackUrl() = TODO()
    override fun mixpanelToken() = TODO()
    override fun versionCode() = TODO()
    override fun versionName() = TODO()
    override fun mainActivityClass() = TODO()
    override fun deviceId() = TODO()
    override fun iOSAppBundleId() = TODO()
    override fun iOSDynamicLinkDomain() = TODO()
}
