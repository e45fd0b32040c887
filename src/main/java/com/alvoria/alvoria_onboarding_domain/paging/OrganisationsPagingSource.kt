/*
 * Feeds organisation search results to the Paging library page by page, moving forward only. Each
 * load turns the string key into a page number, asks the repository for that page and maps the
 * returned Result into a Page or an Error.
 */
package com.alvoria.alvoria_onboarding_domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository

/**
 * PagingSource for organisation search with pagination support
 */
class OrganisationsPagingSource(
    private val repository: OrganisationRepository,
    private val searchQuery: String,
    private val pageSize: Int,
    private val isSwitch:Boolean
) : PagingSource<String, AllowedOrganisation>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, AllowedOrganisation> {
        // Don't search if query is empty or too short
        if (searchQuery.length < 3) {
            // Queries shorter than three characters return one empty page with no keys, so paging
            // stops without calling the repository.
            return LoadResult.Page(
                data = emptyList(),
                prevKey = null,
                nextKey = null
            )
        }

        // A page with fewer items than pageSize ends paging. With pageSize 20, a full page 2 gives
        // the next key "3", while 19 items give null.
        return try {
            // Keys are page numbers stored as strings, so a null or non-numeric key starts at page
            // 1.
            val page = params.key?.toIntOrNull() ?: 1

            // Fetch data from repository
            repository.searchOrganisations(
                searchQuery,
                page,
                pageSize
            )
                .fold(
                    onSuccess = { organisations ->
                        LoadResult.Page(
                            data = organisations,
                            prevKey = null, // Only forward pagination
                            nextKey = if (organisations.size < pageSize) null else (page + 1).toString()
                        )
                    },
                    onFailure = { error -> LoadResult.Error(error) }
                )

        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, AllowedOrganisation>): String? {
        // With no refresh key, a refresh loads with a null key and so starts again at page 1.
        return null
    }
}
