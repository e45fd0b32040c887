/*
 * Keeps a hospital's access requests in sync between the remote API and the local DAO, and serves
 * reads from the DAO as LiveData. A refresh fetches every page before writing the store once.
 * Reject and accept call the API first and remove the local row only when the call succeeds.
 * Non-successful responses and thrown exceptions both come back as Result.failure.
 */
package com.alvoria.access_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.access_data.mapper.toAccessRequest
import com.alvoria.access_data.mapper.toEntity
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.access_domain.repository.AccessRequestRepository
import com.alvoria.core_networking.dto.headers.toPaginationHeaders
import com.alvoria.core_networking.dto.request.access.ReqInvite
import com.alvoria.core_networking.dto.request.access.ReqInviteUser
import com.alvoria.core_networking.endpoints.AccessRequestApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.admin.HospitalAccessRequestDao
import com.alvoria.core_storage.entity.admin.HospitalAccessRequestEntity

class AccessRequestRepositoryImpl(
    private val api: AccessRequestApi,
    private val dao: HospitalAccessRequestDao
) : AccessRequestRepository {

    override suspend fun accessRequestCount(hospitalId: Long): LiveData<Int> {
        return dao.accessRequestCount(hospitalId)
    }

    override suspend fun updateAccessRequests(hospitalId: Long): Result<List<HospitalAccessRequest>> {
        return try {
            val allEntities = mutableListOf<HospitalAccessRequestEntity>()
            // A null page ends the loop, so the fetch always starts at page 1.
            var currentPage: Int? = 1
            while (currentPage != null) {
                // Fetch 50 requests per page
                val response = api.accessRequests(hospitalId, currentPage, 50)
                if (!response.isSuccessful) return Result.failure(
                    NetworkResponseHelper.exception(response)
                )
                // A missing body counts as an empty page, and items whose toEntity returns null
                // are dropped.
                val entities = response.body().orEmpty().mapNotNull { it.toEntity() }
                allEntities.addAll(entities)
                val headers = response.headers().toPaginationHeaders()
                val totalPages = headers.totalPages
                val lastPage = headers.currentPage
                // The next page comes from the server's reported current page, not the local
                // counter. For example, page 2 of 3 gives 3, while page 3 of 3 stops the loop. A
                // missing header also stops it.
                currentPage = if (totalPages == null
                    || lastPage == null
                    || (lastPage + 1) > totalPages
                ) {
                    // The store is written once, after the last page. A failed page returns or
                    // throws before this line, so stored rows stay untouched.
                    dao.insertAndDeleteMissingRequests(hospitalId, allEntities)
                    null
                } else lastPage + 1
            }
            // The result is built from the fetched entities, not re-read from the DAO.
            Result.success(allEntities.map(HospitalAccessRequestEntity::toAccessRequest))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun accessRequests(hospitalId: Long): LiveData<List<HospitalAccessRequest>> {
        // The mapping runs on each list the DAO emits.
        return dao.accessRequests(hospitalId).map { list -> list.map { it.toAccessRequest() } }
    }

    override suspend fun rejectRequest(hospitalId: Long, requestId: Long): Result<Any> {
        return try {
            val response = api.rejectAccessRequest(hospitalId, requestId)
            if (response.isSuccessful) {
                // The row is removed only after the server confirms, so a failed rejection keeps
                // it.
                dao.remove(hospitalId, requestId)
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun acceptRequest(hospitalId: Long, email: String): Result<Any> {
        return try {
            val response = api.acceptAccessRequest(
                ReqInvite(ReqInviteUser(email)),
                hospitalId
            )
            if (response.isSuccessful) {
                // Here the local row is matched by email rather than by request id.
                dao.remove(hospitalId, email)
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
