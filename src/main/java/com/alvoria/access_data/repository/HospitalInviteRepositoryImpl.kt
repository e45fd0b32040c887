/*
 * Keeps a hospital's user invites in a local store, fills it from a paged HTTP API and serves it
 * back as LiveData. updateInvites fetches every page, turns the DTOs into entities and hands the
 * whole list to the DAO in one call. inviteCount and invites read only from the DAO, so observers
 * see new data once that write lands. deleteInvite changes the local store only after the server
 * accepts the delete. Errors come back as Result.failure instead of being thrown.
 */
package com.alvoria.access_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.access_data.mapper.toEntity
import com.alvoria.access_data.mapper.toInvite
import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.access_domain.repository.HospitalInviteRepository
import com.alvoria.core_networking.dto.headers.toPaginationHeaders
import com.alvoria.core_networking.endpoints.HospitalInviteApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.admin.UserInviteDao
import com.alvoria.core_storage.entity.admin.UserInviteEntity

/**
 * This is the page size asked for on each request. The total page count comes from the response
 * headers.
 */
private const val PAGINATION_SIZE = 50

class HospitalInviteRepositoryImpl(
    private val api: HospitalInviteApi,
    private val dao: UserInviteDao,
) : HospitalInviteRepository {
    override suspend fun inviteCount(hospitalId: Long): LiveData<Int> =
        dao.invitesCount(hospitalId)

    override suspend fun updateInvites(hospitalId: Long): Result<List<HospitalUserInvite>> {
        return try {
            var currentPage = 1
            val results = mutableListOf<UserInviteEntity>()
            while (true) {
                val response = api.invites(
                    hospitalId = hospitalId,
                    page = currentPage,
                    pageSize = PAGINATION_SIZE
                )

                when {
                    response.isSuccessful -> {
                        // A null body adds nothing, but the headers are still read. DTOs that map
                        // to null are dropped.
                        response.body()?.let { dtos ->
                            dtos.mapNotNull { it.toEntity() }.forEach { results.add(it) }
                        }
                        // Advance to the page after the one reported by the server, stop after the last one
                        val paginationHeaders = response.headers().toPaginationHeaders()
                        val totalPages = paginationHeaders.totalPages
                        val reportedPage = paginationHeaders.currentPage
                        // Say the headers report page 2 of 3: the next request asks for page 3. On
                        // page 3 of 3, 4 > 3, so the loop breaks. If either header is missing,
                        // fetching stops after the current page.
                        currentPage = if (totalPages != null && reportedPage != null && reportedPage + 1 <= totalPages) {
                            reportedPage + 1
                        } else {
                            break
                        }
                    }
                    else -> return Result.failure(NetworkResponseHelper.exception(response))
                }
            }
            // This is reached only if every page succeeded. A failed page returns early, so stored
            // invites stay as they were.
            dao.insertAndDeleteMissingRequests(hospitalId, items = results)
            Result.success(results.map { it.toInvite() })
        } catch (e: Exception) {
            // This catches exceptions from both the network calls and the DAO write.
            Result.failure(e)
        }
    }

    override suspend fun invites(hospitalId: Long): LiveData<List<HospitalUserInvite>> =
        dao.invites(hospitalId).map { it.map { it.toInvite() } }

    override suspend fun deleteInvite(hospitalId: Long, inviteId: Long): Result<Any> =
        try {
            val response = api.deleteInvite(hospitalId, inviteId)
            if (response.isSuccessful) {
                // The local row is removed only after the server confirms the delete.
                dao.remove(hospitalId, inviteId)
                // The success value is an empty string and carries no data.
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
}
