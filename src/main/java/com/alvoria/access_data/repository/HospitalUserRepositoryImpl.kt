/*
 * Keeps a hospital's whitelisted users in local storage in step with a paged remote API, and
 * exposes the stored data as LiveData. Reads such as the user count and the user list come
 * straight from the DAO. updateUsers, promoteToAdmin and revokeAccess call the API first and
 * change the DAO only after a successful response. Each of these writes returns a Result, so
 * unsuccessful responses and thrown exceptions become failures instead of propagating.
 */
package com.alvoria.access_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.access_data.mapper.toEntity
import com.alvoria.access_data.mapper.toUser
import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.access_domain.repository.HospitalUserRepository
import com.alvoria.core_networking.dto.headers.toPaginationHeaders
import com.alvoria.core_networking.endpoints.HospitalUserApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.admin.WhitelistUserDao
import com.alvoria.core_storage.entity.admin.WhitelistUserEntity

class HospitalUserRepositoryImpl(
    private val api: HospitalUserApi,
    private val dao: WhitelistUserDao,
) : HospitalUserRepository {

    override suspend fun userCount(hospitalId: Long): LiveData<Int> {
        return dao.usersCount(hospitalId = hospitalId)
    }

    override suspend fun updateUsers(hospitalId: Long): Result<List<HospitalUser>> {
        val whitelistUsers = mutableListOf<WhitelistUserEntity>()

        return try {
            // Pages are 1-based, and each request asks for 50 users.
            var currPageNum = 1
            var hasNextPage = false

            // Fetch every page first, then replace the stored users of the hospital in one go
            do {
                val response = api.users(hospitalId, page = currPageNum, pageSize = 50)
                if (response.isSuccessful) {
                    // A null body adds no users, but the pagination headers still decide whether
                    // the loop continues.
                    response
                        .body()
                        ?.mapNotNull { it.toEntity() }
                        .let {
                            if (it != null)
                                whitelistUsers.addAll(it)
                        }

                    val nextPage = response
                        .headers()
                        .toPaginationHeaders()
                        .let {
                            // A next page exists only when both headers are present and current +
                            // 1 ≤ total. For example, currentPage 2 with totalPages 3 gives 3,
                            // while currentPage 3 with totalPages 3 gives null and ends the loop.
                            // Missing headers also stop the loop after the current page.
                            if (it.totalPages != null && it.currentPage != null && it.currentPage!! + 1 <= it.totalPages!!) {
                                it.currentPage!! + 1
                            } else {
                                null
                            }
                        }

                    if (nextPage != null) {
                        hasNextPage = true
                        currPageNum = nextPage
                    } else {
                        hasNextPage = false
                    }
                } else {
                    // A failed page aborts the whole sync before the DAO is touched. Pages already
                    // collected are discarded, and the stored users stay as they were.
                    return Result.failure(NetworkResponseHelper.exception(response))
                }
            } while (hasNextPage)

            // Reached only after every page succeeded, and called with the users combined from all
            // pages.
            dao.insertAndDeleteMissingUsers(
                hospitalId = hospitalId,
                items = whitelistUsers
            )

            // The returned list is built from the fetched entities, not read back from the
            // database.
            Result.success(whitelistUsers.map { it.toUser() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun users(hospitalId: Long): LiveData<List<HospitalUser>> {
        return dao.usersLive(hospitalId = hospitalId).map { entities ->
            entities.map { it.toUser() }
        }
    }

    override suspend fun promoteToAdmin(userId: Long, hospitalId: Long): Result<Any> {
        return try {
            val response = api.promoteUserToHospitalAdmin(userId, hospitalId)
            if (response.isSuccessful) {
                // The local copy changes only after the server accepts the promotion, so a failed
                // request leaves storage untouched.
                dao.promoteToAdmin(userId = userId, hospitalId = hospitalId)
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }

    override suspend fun revokeAccess(userId: Long, hospitalId: Long): Result<Any> {
        return try {
            val inviteResponse = api.getAcceptedInviteForUser(hospitalId, userId)
            // Only the first accepted invite returned is used. An empty or null body leaves
            // inviteId null.
            val inviteId = inviteResponse.body()?.firstOrNull()?.id

            if (inviteResponse.isSuccessful && inviteId != null) {
                val response = api.deleteAcceptedInvite(
                    hospitalId = hospitalId,
                    inviteId = inviteId
                )
                if (response.isSuccessful) {
                    // The local row is removed only after the server has deleted the invite.
                    dao.delete(userId = userId, hospitalId = hospitalId)
                    Result.success("")
                } else {
                    Result.failure(NetworkResponseHelper.exception(response))
                }
            } else {
                // Also reached when the lookup succeeds but returns no invite, so a user without
                // an accepted invite yields a failure.
                Result.failure(NetworkResponseHelper.exception(inviteResponse))
            }
        } catch (ex: Exception) {
            Result.failure(ex)
        }
    }
}
