/*
 * Runs FailedMessagesViewModel on the real ClinicianMessagingRepositoryImpl, backed by an
 * in-memory Room database and a MockWebServer. It checks that retrying a stored failed message
 * fetches its conversation, caches it, and emits a single navigation event. The test seeds a
 * conversation and message into Room, queues the conversation response, then selects the message
 * through onEvent before retrying it, an order the view model relies on. The first UI event is
 * collected before either event is sent, and the main looper is idled in a loop until that event
 * arrives.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.alvoria.clinician_messaging_data.repository.ClinicianMessagingRepositoryImpl
import com.alvoria.contact_gp_presentation.navigation.GpConversationRoute
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_networking.endpoints.alvoria.ClinicianMessagingApi
import com.alvoria.core_networking.util.AlvoriaFileDownloader
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianConversationEntity
import com.alvoria.core_storage.entity.alvoria.messaging.ClinicianMessageMessageEntity
import com.alvoria.patient_domain.repository.PatientRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailedMessagesViewModelTest {
    private val server = MockWebServer()
    /**
     * In memory, so each test instance starts with an empty database. Main-thread queries are
     * allowed because the test body calls the DAOs directly from runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() {
        // Undoes setMain so the test dispatcher does not carry over into the next test.
        Dispatchers.resetMain()
        db.close()
        server.shutdown()
    }

    @Test
    fun `retrying a failed reply reloads its conversation and opens it with the failed messages`() = runBlocking {
        // With UnconfinedTestDispatcher as Main, work the view model launches on Main starts at
        // once on the calling thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // Date fields in the conversation response are parsed as RFC 3339 strings.
        val api = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build())).build().create<ClinicianMessagingApi>()
        val downloader = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AlvoriaFileDownloader::class.java)) { _, _, _ -> TODO() }
        val repository = ClinicianMessagingRepositoryImpl(api, downloader as AlvoriaFileDownloader,
            db.clinicianMessageDao, db.clinicianMessageAttachmentDao, db.clinicianConversationDao)
        db.clinicianConversationDao.insert(ClinicianConversationEntity("local", 77, "u77"))
        // Failed message f1 belongs to conversation 77, and its 101 reappears as organisationId in
        // the expected request path.
        db.clinicianMessageDao.insert(ClinicianMessageMessageEntity("f1", "m1", 77, 101, "Sam", "sam@nhs.net", "Hello", "",
            Date(), null, true, "9434765919", "SMITH, Jo", 5, 3, 1990))
        // The only queued response: conversation 77 with urlId u77 and no messages, which the
        // retry fetches.
        server.enqueue(MockResponse().setBody("""{"id":77,"urlId":"u77","messages":[]}"""))
        val patients = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PatientRepository::class.java)) { _, _, _ -> TODO() }
        val viewModel = FailedMessagesViewModel(repository, patients as PatientRepository)
        // Collecting starts on Unconfined before any event is sent, so an emission made during
        // onEvent is not missed.
        val event = async(Dispatchers.Unconfined) { viewModel.uiEvent.first() }

        // failedMessages() reads the seeded row back from Room, and single() also fails unless
        // exactly one failed message is stored.
        viewModel.onEvent(FailedMessagesEvent.OnMessageSelected(repository.failedMessages().single()))
        viewModel.onEvent(FailedMessagesEvent.OnRetrySelectedMessage)

        // Work posted to the main looper (LiveData, Retrofit's callbacks) runs while waiting.
        repeat(500) { if (!event.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)).also { Thread.sleep(10) } }
        // The loop polls at most 500 times at 10 ms each, about five seconds, and getCompleted
        // throws if no event arrived by then.
        assertEquals(UIEvent.Navigate(GpConversationRoute(77, showFailedMessages = true)), event.getCompleted())
        // The conversation is fetched by its urlId, not its numeric id, with the organisation as a
        // query parameter.
        assertEquals("/api/clinicianmessaging/conversation/u77?organisationId=101", server.takeRequest().path)
        // The fetched conversation is now cached under id 77.
        assertEquals(77L, repository.cachedConversation(77)?.id)
    }
}
