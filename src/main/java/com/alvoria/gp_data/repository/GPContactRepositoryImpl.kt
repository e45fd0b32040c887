/*
 * Fetches GP contacts and practice availability over the network and records a chosen contact as a
 * recent item in local storage. Each suspend fetch wraps the API call in runCatching and then
 * mapCatching, so callers get a Result, and a failed response becomes the exception built by
 * NetworkResponseHelper. Paged results carry the NEXT link parsed from the response headers, which
 * a caller can pass back to the URL overload to get the following page. saveRecentItem writes in
 * the background and does not return its outcome.
 */
package com.alvoria.gp_data.repository

import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.endpoints.GPContactApi
import com.alvoria.core_networking.endpoints.alvoria.GpPracticeApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.gp_contact.GPContactDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.gp_data.mapper.toContact
import com.alvoria.gp_data.mapper.toEntity
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.model.GPContactPagingResult
import com.alvoria.gp_domain.repository.GPContactRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class GPContactRepositoryImpl(
    private val api: GPContactApi,
    private val practiceApi: GpPracticeApi,
    private val dao: GPContactDao,
    private val recentItemDao: RecentItemDao
) :
    GPContactRepository {
    /**
     * Loads a page from a full URL, such as a NEXT link from an earlier result; entries whose
     * mapping gives null are dropped, and a missing body gives an empty list.
     */
    override suspend fun gpContacts(url: String) = runCatching {
        api.gpContacts(url)
    }.mapCatching { response ->
        if (response.isSuccessful) {
            // Null when the headers hold no NEXT link.
            val nextLink =
                PaginationLinkHeaders(response.headers()).links[PaginationLinkPosition.NEXT]
            GPContactPagingResult(
                response.body()?.data?.mapNotNull {
                    it.toContact()
                }.orEmpty(),
                nextLink
            )
        } else {
            throw NetworkResponseHelper.exception(response)
        }
    }

    override suspend fun gpContacts(
        longitude: Double?,
        latitude: Double?,
        searchQuery: String?
    ) =
        runCatching {
            // The first request always asks for page 1 with 50 items, and a null search query is
            // sent as an empty string.
            api.gpContacts(1, 50, latitude, longitude, searchQuery.orEmpty())
        }.mapCatching { response ->
            if (response.isSuccessful) {
                val nextLink =
                    PaginationLinkHeaders(response.headers()).links[PaginationLinkPosition.NEXT]
                GPContactPagingResult(
                    response.body()?.data
                        ?.mapNotNull {
                            it.toContact()
                        }.orEmpty(),
                    nextLink
                )
            } else {
                throw NetworkResponseHelper.exception(response)
            }
        }


    override fun saveRecentItem(gpContact: GPContact, hospitalId: Long, recentItemType: Int) {
        // Launched on GlobalScope with the IO dispatcher, so the caller returns at once and
        // neither waits for nor sees any failure.
        GlobalScope.launch(Dispatchers.IO) {
            val entity = gpContact.toEntity()
            // Old address rows are removed before the insert so only the current contact's address
            // lines stay stored.
            dao.deleteContactAddress(entity.data.id)
            dao.insert(*listOf(entity.data).toTypedArray())

            if (entity.addressLines.isNotEmpty()) {
                dao.insertAddress(entity.addressLines)
            }
            // The recent item is matched by contact id, type and the hospital id as a string, the
            // same subType that a new row is given below.
            val item = recentItemDao.item(
                id = gpContact.id,
                type = recentItemType,
                subType = hospitalId.toString()
            )

            // A repeat selection refreshes updatedAt and adds one to count, then inserts the same
            // row again.
            if (item != null) {
                item.updatedAt = Date()
                item.count += 1
                recentItemDao.insert(item)
            } else {
                // A new row starts with count 0, so the second selection raises it to 1.
                val recentItem = RecentItemDataEntity(
                    stringId = "",
                    longId = gpContact.id,
                    updatedAt = Date(),
                    createdAt = Date(),
                    type = recentItemType,
                    subType = hospitalId.toString(),
                    count = 0,
                    hospitalId = hospitalId
                )
                recentItemDao.insert(recentItem)
            }
        }
    }

    override suspend fun gpContact(odsCode: String) = runCatching {
        api.gpContact(odsCode = odsCode)
    }.mapCatching { response ->
        val contact = response.body()?.data?.firstOrNull { it.odsCode == odsCode }?.toContact()
        if (response.isSuccessful && contact != null) {
            contact
        } else {
            throw NetworkResponseHelper.exception(response)
        }
    }

    override suspend fun practiceAvailability(
        odsCode: String,
        organisationId: Long
    ) = runCatching {
        practiceApi.gpPracticeInformation(odsCode, organisationId)
    }.mapCatching { response ->
        val practiceInformation = response.body()?.toPracticeInformation()
        if (response.isSuccessful && practiceInformation != null) {
            practiceInformation
        } else {
            throw NetworkResponseHelper.exception(response)
        }
    }

    override suspend fun practiceAvailability(
        id: Long,
        organisationId: Long
    ) = runCatching {
        // Same mapping as the odsCode overload, but the practice is looked up by numeric id
        // through the activity endpoint.
        practiceApi.gpPracticeActivity(id, organisationId)
    }.mapCatching { response ->
        val practiceInformation = response.body()?.toPracticeInformation()
        if (response.isSuccessful && practiceInformation != null) {
            practiceInformation
        } else {
            throw NetworkResponseHelper.exception(response)
        }
    }

}
