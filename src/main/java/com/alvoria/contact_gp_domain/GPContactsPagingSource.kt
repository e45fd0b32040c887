/*
 * Pages GP contacts for Jetpack Paging, using the next-page URL as the key. The first load
 * searches by query and location, and each later load follows the URL returned with the previous
 * page. Failures, whether returned in the Result or thrown, become LoadResult.Error.
 */
package com.alvoria.contact_gp_domain

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactPagingResult
import com.alvoria.gp_domain.repository.GPContactRepository

internal class GPContactsPagingSource(
    private val repository: GPContactRepository,
    private val searchQuery: String,
    private val latitude: Double?,
    private val longitude: Double?
) : PagingSource<String, GPContact>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GPContact> {
        return try {
            val result: Result<GPContactPagingResult> =
                params.key?.let { nextUrl ->
                    repository.gpContacts(url = nextUrl)
                } ?: repository.gpContacts(longitude, latitude, searchQuery)
            // A null nextUrl gives a null nextKey, which ends the list. prevKey is always null, so
            // pages are only appended.
            result.fold(
                onSuccess = { pagingResult ->
                    LoadResult.Page(
                        data = pagingResult.contacts,
                        prevKey = null,
                        nextKey = pagingResult.nextUrl
                    )
                },
                onFailure = { error ->
                    LoadResult.Error(error)
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from the initial search instead of a saved page
     * URL.
     */
    override fun getRefreshKey(state: PagingState<String, GPContact>): String? {
        return null
    }
}
