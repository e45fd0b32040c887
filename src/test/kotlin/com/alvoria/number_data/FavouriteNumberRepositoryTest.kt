/*
 * Checks FavouriteNumberRepositoryImpl against a MockWebServer and an in-memory Room database.
 * Each test queues canned HTTP replies, calls a repository method, then reads the request line the
 * server received and the ids left in the favourite-number table. JUnit builds a new instance for
 * each test, so each test gets its own server and database, and close() shuts both afterwards.
 * Replies are taken in the order they were queued, so each test queues exactly the replies its
 * calls will consume, in call order.
 */
package com.alvoria.number_data

import androidx.room.Room
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.number_data.repository.FavouriteNumberRepositoryImpl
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
class FavouriteNumberRepositoryTest {

    /**
     * The server is started as it is built because siteApi's interceptor and the Link header in
     * the paging test read its host, port and url, which exist only once it is running.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * allowMainThreadQueries lets cachedIds run the synchronous DAO read on the Robolectric test
     * thread, which Room would otherwise reject.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SwitchDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = FavouriteNumberRepositoryImpl(db.favouriteNumberDao, siteApi(server))

    @After
    fun close() {
        db.close()
        server.shutdown()
    }

    /**
     * Ids of every cached row, read synchronously at the moment of the call, in whatever order the
     * table returns them.
     */
    private fun cachedIds() = db.favouriteNumberDao.getAllSync().map { it.id }

    @Test
    fun `favouriting caches the number and unfavouriting removes it only once the server agrees`() = runBlocking {
        server.enqueue(
            MockResponse().setResponseCode(201).setBody(
                """{"id":5,"hospital_id":10,"name":"Ward 5","number_type":"extension","extension":"1234"}""",
            ),
        )
        assertTrue(repository.favouriteNumber(5, 10).isSuccess)
        // substringBeforeLast(" ") drops the HTTP version from the request line, so "POST /x
        // HTTP/1.1" becomes "POST /x".
        assertEquals("POST /induction-api/v2/hospitals/10/numbers/5/favourite", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(listOf(5L), cachedIds())

        // A 500 on the DELETE must come back as a failure and leave id 5 in the cache.
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(repository.unfavouriteNumber(5, 10).isFailure)
        assertEquals("DELETE /induction-api/v2/hospitals/10/numbers/5/favourite", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(listOf(5L), cachedIds())

        // Only this second attempt, answered 200, empties the cache.
        server.enqueue(MockResponse().setResponseCode(200).setBody("{}"))
        assertTrue(repository.unfavouriteNumber(5, 10).isSuccess)
        assertEquals(emptyList<Long>(), cachedIds())
    }

    @Test
    fun `favourites past the first page of 50 are all fetched and cached`() = runBlocking {
        // Builds a {"data":[...]} body with one extension record per id, so 1L..2L gives two
        // objects with ids 1 and 2.
        fun page(ids: LongRange) = ids.joinToString(",", """{"data":[""", "]}") {
            """{"id":$it,"hospital_id":10,"name":"Ward $it","number_type":"extension","extension":"$it"}"""
        }
        // The first page holds 50 records and a rel="next" Link back to this server, so ids 51 to
        // 60 are cached only if the repository follows it. The second page has 10 records, no
        // Link, and is the last reply queued.
        server.enqueue(MockResponse().setBody(page(1L..50L)).setHeader("Link", "<${server.url("/next")}>; rel=\"next\""))
        server.enqueue(MockResponse().setBody(page(51L..60L)))

        assertTrue(repository.fetchAndCacheNumbers(10, 7).isSuccess)
        // The ids are sorted because only the set matters here: ids 1 through 60, each present
        // once.
        assertEquals((1L..60L).toList(), cachedIds().sorted())
    }

    @Test
    fun `a favourite the server answers without an id is not cached`() = runBlocking {
        // A 201 whose body has no id must become a failure, and nothing may be written.
        server.enqueue(MockResponse().setResponseCode(201).setBody("""{"name":"Ward 5"}"""))

        assertTrue(repository.favouriteNumber(5, 10).isFailure)
        assertEquals(emptyList<Long>(), cachedIds())
    }
}
