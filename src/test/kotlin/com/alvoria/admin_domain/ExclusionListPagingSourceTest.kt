package com.alvoria.admin_domain

import androidx.paging.PagingSource
import com.alvoria.admin_domain.exclusion_list.ExclusionListPagingSource
import com.alvoria.number_data.repository.ExcludedNumberRepositoryImpl
import com.alvoria.number_data.siteApi
import com.alvoria.number_domain.model.ExcludedNumber
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExclusionListPagingSourceTest {

    private val server = MockWebServer().apply { start() }
    private val source = ExclusionListPagingSource(ExcludedNumberRepositoryImpl(siteApi(server)), "ward", 10)

    @After
    fun close() = server.shutdown()

    private fun page(vararg ids: Long) =
        ids.joinToString(",", """{"data":[""", """],"meta":{}}""") { """{"id":$it,"number":"0700$it","hospital_id":10,"name":"No $it"}""" }

    private fun load(key: String?) = runBlocking {
        source.load(
            if (key == null) PagingSource.LoadParams.Refresh(null, 50, false)
            else PagingSource.LoadParams.Append(key, 50, false),
        )
    }

    @Test
    fun `the first page is searched and later pages follow the server's next link until there is none`() {
        val next = server.url("/induction-api/v3/hospitals/10/exclusion_lists?page=2&per_page=50&search_string=ward").toString()
        server.enqueue(MockResponse().setBody(page(1, 2)).setHeader("Link", """<$next>; rel="next""""))
        server.enqueue(MockResponse().setBody(page(3)))

        val first = load(null) as PagingSource.LoadResult.Page<String, ExcludedNumber>
        assertEquals(listOf(1L, 2L), first.data.map { it.id })
        assertEquals(next, first.nextKey)
        assertEquals("/induction-api/v3/hospitals/10/exclusion_lists?page=1&per_page=50&search_string=ward", server.takeRequest().path)

        val second = load(first.nextKey) as PagingSource.LoadResult.Page<String, ExcludedNumber>
        assertEquals(listOf(3L), second.data.map { it.id })
        assertNull(second.nextKey)
        assertEquals("/induction-api/v3/hospitals/10/exclusion_lists?page=2&per_page=50&search_string=ward", server.takeRequest().path)
    }

    @Test
    fun `a failed page ends paging with an error`() {
        server.enqueue(MockResponse().setResponseCode(500))

        assertTrue(load(null) is PagingSource.LoadResult.Error)
    }
}
