package com.alvoria.unread_counts_data

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.unread_counts_data.di.UnreadCountsDataModule
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnreadCountsTest {
    private var tickets = """["t1"]"""
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path!!.contains("unreadtickets")) """{"unreadTicketIds":$tickets}"""
                else """{"unreadSummaries":[{"conversationId":"c1","itemIds":[{"type":1,"id":"m1"}]}]}"""
            )
        }
        start()
    }
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries().build()
    private val api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create())
        .build().create(AlvoriaApi::class.java)
    private val repository = UnreadCountsDataModule.provideUnreadCountRepository(api, db, object : UnreadCountPollRepository {
        override fun startUnreadCountPoll(context: Context, replaceExisting: Boolean) = Unit
    })
    private val workspace = UserOrganisation(
        101, "Ward", "RXX01", false, null, emptyList(), UserOrganisationStatus.ACTIVE, "Trust", WorkspaceClassification()
    )

    @After
    fun close() {
        db.close()
        server.shutdown()
    }

    @Test
    fun `unread tickets and conversation items are counted, notified ones kept apart, read ones dropped`() = runBlocking {
        val first = repository.updateUnreadMessages(listOf(workspace), "u1").getOrThrow()
        assertEquals(2, first.total)
        assertEquals(setOf("t1", "m1"), first.unnotified.map { it.id }.toSet())

        repository.markMessagesAsNotified(listOf("t1"))
        assertEquals(listOf("m1"), repository.updateUnreadMessages(listOf(workspace), "u1").getOrThrow().unnotified.map { it.id })

        tickets = "[]"
        val read = repository.updateUnreadMessages(listOf(workspace), "u1").getOrThrow()
        assertEquals(1, read.total)
        assertEquals(listOf("m1"), db.unreadMessageDao.unreadMessages("u1").map { it.id })
    }
}
