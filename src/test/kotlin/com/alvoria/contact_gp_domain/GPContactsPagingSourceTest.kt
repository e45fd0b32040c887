/*
 * Drives GPContactsPagingSource through the real GPContactRepositoryImpl and a Moshi-backed
 * Retrofit client pointed at a MockWebServer. The refresh load sends the search term and
 * coordinates as query parameters, and its page's nextKey comes from the response's next link. The
 * append load then requests that link exactly as given, and a response without the link ends
 * paging with a null nextKey.
 */
package com.alvoria.contact_gp_domain

import androidx.paging.PagingSource
import com.alvoria.core_networking.endpoints.GPContactApi
import com.alvoria.core_networking.endpoints.alvoria.GpPracticeApi
import com.alvoria.core_storage.dao.gp_contact.GPContactDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.gp_data.repository.GPContactRepositoryImpl
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** The GP directory pages through the practices near the hospital with the API's Link headers. */
class GPContactsPagingSourceTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T

    /**
     * JSON body for one page; page(3), for example, yields a data array holding one practice with
     * id 3, name "Practice 3" and ods_code "A3".
     */
    private fun page(vararg ids: Long) = """{"data":[${ids.joinToString { """{"id":$it,"name":"Practice $it","ods_code":"A$it"}""" }}]}"""

    @Test
    fun `the first page searches near the hospital and the next pages follow the next link until there is none`() {
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build())).build()
        val repository = GPContactRepositoryImpl(retrofit.create<GPContactApi>(), unused<GpPracticeApi>(), unused<GPContactDao>(), unused<RecentItemDao>())
        val source = GPContactsPagingSource(repository, "surgery", latitude = 52.6, longitude = -1.1)
        val next = server.url("/induction-api/v3/gp_services?page=2").toString()
        // MockWebServer serves responses in queue order. The refresh gets two practices plus a
        // next link, and the append gets one practice and no link.
        server.enqueue(MockResponse().setBody(page(1, 2)).addHeader("Link", "<$next>; rel=\"next\""))
        server.enqueue(MockResponse().setBody(page(3)))

        val first = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 50, false)) } as PagingSource.LoadResult.Page
        val second = runBlocking { source.load(PagingSource.LoadParams.Append(first.nextKey!!, 50, false)) } as PagingSource.LoadResult.Page

        val search = server.takeRequest().requestUrl!!
        // Page 1 is used for a refresh with a null key, the page size follows the Refresh loadSize
        // of 50, and the coordinates and search term pass through unchanged.
        assertEquals(listOf("1", "50", "52.6", "-1.1", "surgery"),
            listOf("page", "per_page", "lat", "lng", "search_string").map { search.queryParameter(it) })
        assertEquals("/induction-api/v3/gp_services?page=2", server.takeRequest().path)
        assertEquals(listOf(1L, 2L), first.data.map { it.id })
        assertEquals(listOf("A3"), second.data.map { it.odsCode })
        assertNull(second.nextKey)
    }
}
