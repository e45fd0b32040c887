/*
 * Keeps a local cache of a hospital's number directory in step with the hospital numbers and
 * exclusion-list web APIs. Reads come only from the DAOs, as LiveData or suspend lists, and writes
 * go to the server first. A write changes the cache only after the server accepts it. Each suspend
 * call that touches the network returns a Result instead of throwing. The full sync follows the
 * Link header's next URL page by page, stores tags before numbers, then either merges or replaces
 * the cached rows. saveRecentItem keeps usage counters on its own background coroutine, apart from
 * the network calls.
 */
package com.alvoria.number_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.dto.request.directory.ReqExcludedNumberCreate
import com.alvoria.core_networking.dto.request.directory.ReqLockNumber
import com.alvoria.core_networking.dto.request.directory.ReqNumber
import com.alvoria.core_networking.dto.request.directory.ReqNumberLock
import com.alvoria.core_networking.dto.request.directory.ReqNumberNumber
import com.alvoria.core_networking.endpoints.ExclusionListApi
import com.alvoria.core_networking.endpoints.HospitalNumbersApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.directory.NumberDao
import com.alvoria.core_storage.dao.directory.NumberTagDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.core_storage.entity.recent.RecentItemDataEntity
import com.alvoria.number_data.mapper.toEntity
import com.alvoria.number_data.mapper.toHospitalNumber
import com.alvoria.number_data.mapper.toNumber
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Holds no mutable state of its own; every cached value lives behind the three DAOs.
 */
class HospitalNumberRepositoryImpl(
    private val dao: NumberDao,
    private val tagDao: NumberTagDao,
    private val recentItemDao: RecentItemDao,
    private val api: HospitalNumbersApi,
    private val exclusionListApi: ExclusionListApi,
    private val logger: Logger,
) : HospitalNumberRepository {
    /**
     * The transform runs again on each DAO emission, mapping the whole list every time, and
     * LiveData.map applies it on the main thread.
     */
    override fun cachedNumbersLive(hospitalId: Long): LiveData<List<HospitalNumber>> {
        return dao.numbersLive(hospitalId).map { n ->
            n.map {
                it.toHospitalNumber()
            }
        }
    }

    /**
     * Cache only, with no network call, so it returns an empty list until a fetch has stored rows.
     */
    override suspend fun cachedNumbers(hospitalId: Long): List<HospitalNumber> {
        return dao.numbers(hospitalId).map { it.toHospitalNumber() }
    }

    override suspend fun cachedNumbers(
        hospitalId: Long,
        type: HospitalNumberType
    ): List<HospitalNumber> {
        // Filters by the type's stored value rather than by the enum itself.
        return dao.numbers(hospitalId, type.value).map { it.toHospitalNumber() }
    }

    override suspend fun fetchAndCacheNumbers(hospitalId: Long): Result<List<HospitalNumber>> {
        // Both lists collect results across every page so that a partial failure can be judged
        // after the loop.
        val numbers = mutableListOf<HospitalNumber>()
        val failedResponses = mutableListOf<Response<*>>()

        try {
            // Null marks the first request, which builds the page query itself; later requests use
            // the server-supplied URL.
            var nextLink: String? = null

            do {
                val resp = if (nextLink == null) {
                    api.numbers(hospitalId, 1, 50)
                } else {
                    api.numbers(nextLink)
                }

                // Headers are read even from a failed response, and a missing NEXT link ends the
                // loop whatever the status.
                nextLink = PaginationLinkHeaders(resp.headers()).links[PaginationLinkPosition.NEXT]

                // Items that toNumber cannot convert are dropped, so one page can add fewer rows
                // than it returned.
                resp.body()?.data?.let { data ->
                    val newData = data.mapNotNull { it.toNumber() }
                    numbers += newData
                }

                // Save the failed resp so it can be rethrown later to the consumer
                if (!resp.isSuccessful) {
                    failedResponses.add(resp)
                }
            } while (nextLink != null)

            // The call fails only when nothing at all was collected; for example, one good page
            // plus one failed page still goes on to caching.
            if (failedResponses.isNotEmpty() && numbers.isEmpty()) {
                val singleFail = failedResponses.firstOrNull()

                return if (singleFail != null) {
                    Result.failure(
                        NetworkResponseHelper.exception(
                            singleFail,
                        )
                    )
                } else {
                    Result.failure(Exception())
                }
            }

            val entities = numbers.map { it.toEntity() }
            val tags = entities.flatMap { it.tags }

            // Tags from every entity are flattened and written before their numbers.
            tagDao.insert(*tags.toTypedArray())

            // After any failed page the list may be incomplete, so rows are only upserted;
            // deleting missing rows here would remove numbers that sat on the failed pages.
            if (failedResponses.isNotEmpty()) {
                dao.insert(*entities.map { it.number }.toTypedArray())
            } else {
                // A complete fetch is authoritative, so cached rows for this hospital that the
                // server no longer lists are removed.
                dao.insertAndDeleteMissing(hospitalId, entities.map { it.number })
            }

            // The result is read back from the cache, so after a partial fetch it also holds rows
            // kept from earlier syncs.
            return Result.success(dao.numbers(hospitalId).map { it.toHospitalNumber() })
        } catch (e: Exception) {
            // DAO errors, transport errors and mapping errors all end here, are logged, and are
            // returned as a failure.
            logger.exception("Fetch directory failed, hospitalId: $hospitalId error: ${e.localizedMessage ?: ""}")
            return Result.failure(e)
        }
    }

    override fun number(id: Long): HospitalNumber? {
        // Non-suspend; returns null when no cached row has this id.
        return dao.numberSync(id)?.toHospitalNumber()
    }

    override suspend fun editNumber(
        id: Long,
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber> {
        return try {
            val resp = api.updateNumber(
                hospitalId,
                id,
                ReqNumber(
                    ReqNumberNumber(
                        value,
                        name,
                        type.value
                    )
                )
            )

            // The body is mapped before the status is checked, so a null or unmappable body also
            // counts as a failure.
            val data = resp.body()?.data?.toNumber()

            if (data == null || !resp.isSuccessful) {
                return Result.failure(
                    NetworkResponseHelper.exception(
                        resp,
                    )
                )
            }

            // Only the number row is written; the mapped entity's tags are not stored by this
            // call.
            dao.insert(data.toEntity().number)

            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun createNumber(
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber> {
        return try {
            val resp = api.createNumber(
                hospitalId,
                ReqNumber(
                    ReqNumberNumber(
                        value,
                        name,
                        type.value
                    )
                )
            )

            // The server's copy, including the id it assigns, is what gets cached and returned.
            val data = resp.body()?.data?.toNumber()

            if (data == null || !resp.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(resp))
            }

            dao.insert(data.toEntity().number)
            Result.success(data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteNumber(
        hospitalId: Long,
        numberId: Long
    ): Result<Unit> {
        return try {
            val resp = api.deleteNumber(hospitalId, numberId)

            // The local row is removed only after the server confirms the delete.
            if (resp.isSuccessful) {
                dao.delete(numberId)
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(resp))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun deleteAndExcludeNumber(
        hospitalId: Long,
        numberId: Long,
        name: String,
        number: String
    ): Result<Unit> {
        return try {
            val resp = api.deleteNumber(hospitalId, numberId)

            if (!resp.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(resp))
            }

            // The local delete happens before the exclusion request, so if exclusion fails the
            // number is already gone from the server and the cache, yet the call reports failure.
            dao.delete(numberId)

            val excludeResp = exclusionListApi.addExcludedNumber(
                hospitalId = hospitalId,
                request = ReqExcludedNumberCreate(
                    name = name,
                    number = number
                )
            )

            if (excludeResp.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(excludeResp))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun lockNumber(
        hospitalId: Long,
        numberId: Long,
        locked: Boolean
    ): Result<Unit> {
        return try {
            val resp = api.lockNumber(
                hospitalId = hospitalId,
                numberId = numberId,
                request = ReqLockNumber(ReqNumberLock(locked))
            )

            if (!resp.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(resp))
            }

            // A successful response with an empty body leaves the cache unchanged but still
            // reports success.
            resp.body()?.data?.toEntity()?.let { dao.insert(it) }

            return Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun saveRecentItem(
        numberId: Long,
        hospitalId: Long,
        recentItemType: Int
    ) {
        // Fire-and-forget: the function returns at once and any error inside the coroutine is
        // never reported to the caller.
        GlobalScope.launch(Dispatchers.IO) {
            // Looks up the item by number id and type, with an empty sub-type.
            val item = recentItemDao.item(
                id = numberId,
                type = recentItemType,
                subType = ""
            )

            if (item != null) {
                // An existing item gets a fresh timestamp and its count raised by one, then is
                // inserted again over the old row.
                item.updatedAt = Date()
                item.count += 1
                recentItemDao.insert(item)
            } else {
                // A new item starts with a count of 0, so the first use gives 0 and the second use
                // gives 1.
                recentItemDao.insert(
                    RecentItemDataEntity(
                        stringId = "",
                        longId = numberId,
                        createdAt = Date(),
                        updatedAt = Date(),
                        count = 0,
                        type = recentItemType,
                        subType = "",
                        hospitalId = hospitalId
                    )
                )
            }
        }
    }
}
