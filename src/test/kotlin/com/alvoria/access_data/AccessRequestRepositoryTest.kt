package com.alvoria.access_data

import androidx.room.Room
import com.alvoria.access_data.repository.AccessRequestRepositoryImpl
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity
import com.alvoria.number_data.siteApi
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccessRequestRepositoryTest {

    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = AccessRequestRepositoryImpl(siteApi(server), db.hospitalAccessRequestDao)

    @After
    fun close() {
        db.close()
        server.shutdown()
    }

    private fun request(id: Long, email: String) =
        HospitalAccessRequestEntity(id, 10, id + 100, "User $id", null, email, Date(), Date(), Date(), null, null)

    private fun pendingIds() = db.query("SELECT id FROM user_requests ORDER BY id", null).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
    }

    @Test
    fun `accepting invites the requester by email and rejecting deletes the request, each kept locally on failure`() = runBlocking {
        db.hospitalAccessRequestDao.insert(request(1, "ann@nhs.net"), request(2, "bob@nhs.net"))

        server.enqueue(MockResponse().setResponseCode(422).setBody("""{"errors":["no"]}"""))
        assertTrue(repository.acceptRequest(10, "ann@nhs.net").isFailure)
        assertEquals(listOf(1L, 2L), pendingIds())

        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"id":7,"hospital_id":10,"email":"ann@nhs.net"}"""))
        assertTrue(repository.acceptRequest(10, "ann@nhs.net").isSuccess)
        server.takeRequest()
        val invite = server.takeRequest()
        assertEquals("POST /induction-api/v2/hospitals/10/invites", invite.requestLine.substringBeforeLast(" "))
        assertEquals("""{"user":{"email":"ann@nhs.net"}}""", invite.body.readUtf8())
        assertEquals(listOf(2L), pendingIds())

        server.enqueue(MockResponse().setResponseCode(204))
        assertTrue(repository.rejectRequest(10, 2).isSuccess)
        assertEquals("DELETE /induction-api/v2/hospitals/10/invite_requests/2", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(emptyList<Long>(), pendingIds())
    }
}
