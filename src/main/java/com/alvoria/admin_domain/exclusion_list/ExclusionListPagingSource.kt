/*
 * Supplies excluded numbers to Android Paging one page at a time. The first load searches by the
 * source's fixed query and hospital. Each later load fetches the next-page URL returned with the
 * previous page, so paging only goes forward.
 */
package com.alvoria.admin_domain.exclusion_list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvoria.number_domain.model.ExcludedNumber
import com.alvoria.number_domain.repository.ExcludedNumberRepository

/**
 * searchQuery and hospitalId are fixed for the life of this source, so a new search needs a new
 * source.
 */
class ExclusionListPagingSource(
    private val repository: ExcludedNumberRepository,
    private val searchQuery: String,
    private val hospitalId: Long
) : PagingSource<String, ExcludedNumber>() {

    override suspend fun load(
        params: LoadParams<String>
    ): LoadResult<String, ExcludedNumber> {
        // Both a failed Result and a thrown exception end up as LoadResult.Error.
        return try {
            // The page key is the next-page URL; without one the first page is queried
            (params.key?.let { repository.excludedNumbers(url = it) }
                ?: repository.excludedNumbers(searchQuery = searchQuery, hospitalId = hospitalId)).fold(
                onSuccess = { page ->
                    LoadResult.Page(
                        data = page.numbers,
                        prevKey = null,
                        nextKey = page.nextUrl
                    )
                },
                onFailure = { LoadResult.Error(it) }
            )
        } catch (e: Exception) {
            // Exceptions thrown by either repository call land here instead of escaping load.
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes every refresh reload from the first page with the same query and
     * hospital.
     */
    override fun getRefreshKey(state: PagingState<String, ExcludedNumber>): String? = null
}
