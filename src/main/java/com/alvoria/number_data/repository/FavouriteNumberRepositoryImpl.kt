/*
 * Keeps a local store of favourite numbers for each hospital in step with a remote API, and gives
 * callers domain models. Reads come from the DAO as LiveData, with each entity mapped to a model.
 * Each write calls the API first and only changes the DAO once the call returns usable data. Every
 * suspend method turns a thrown exception into a failed Result instead of letting it escape.
 */
package com.alvoria.number_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_storage.dao.directory.FavouriteNumberDao
import com.alvoria.core_storage.entity.directory.FavouriteNumberEntity
import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.endpoints.FavouriteNumbersApi
import com.alvoria.number_data.mapper.toEntity
import com.alvoria.number_data.mapper.toFavouriteNumber
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.repository.FavouriteNumberRepository

internal class FavouriteNumberRepositoryImpl(
    private val dao: FavouriteNumberDao,
    private val api: FavouriteNumbersApi
) : FavouriteNumberRepository {
    override fun cachedNumbersLive(hospitalId: Long): LiveData<List<FavouriteNumber>> =
        dao.numbersLive(hospitalId).map { it.map(FavouriteNumberEntity::toFavouriteNumber) }

    override suspend fun favouriteNumber(
        id: Long,
        hospitalId: Long
    ): Result<FavouriteNumber> {
        return try {
            val response = api.favouriteNumber(hospitalId = hospitalId, numberId = id)
            val user = response.body()
            val favouriteNumber = user?.toEntity()
            when {
                // Both checks are needed. A null body or an unsuccessful status gives a failure
                // that carries the error body text, or an empty message when there is none.
                favouriteNumber != null && response.isSuccessful -> {
                    dao.insert(favouriteNumber)

                    Result.success(favouriteNumber.toFavouriteNumber())
                }
                else -> Result.failure(Exception(response.errorBody()?.string().orEmpty()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun unfavouriteNumber(
        id: Long,
        hospitalId: Long
    ): Result<Unit> {
        return try {
            val response = api.unfavouriteNumber(hospitalId, id)
            when (response.isSuccessful) {
                true -> {
                    // The local row is removed only after the server confirms, so a failed request
                    // leaves the cache unchanged.
                    dao.delete(id)

                    Result.success(Unit)
                }
                false -> Result.failure(Exception(response.errorBody()?.string().orEmpty()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun fetchAndCacheNumbers(
        hospitalId: Long,
        userId: Long
    ): Result<List<FavouriteNumber>> = try {
        // Pages start at 1 and hold 50 items each. For example, 120 numbers take pages 1, 2 and 3,
        // and the loop stops when page 3 has no NEXT link.
        var response = api.numbers(userId, hospitalId, 1, 50)
        var numbers = response.body()?.data?.toMutableList()
        var page = 1
        // Further pages are requested while the server links a next one.
        while (numbers != null && PaginationLinkHeaders(response.headers()).links[PaginationLinkPosition.NEXT] != null) {
            page++
            response = api.numbers(userId, hospitalId, page, 50)
            val lastPage = response.body()?.data
            // A missing body on any later page sets the whole list to null. That ends the loop and
            // makes the call fail, so a partial list is never cached.
            if (lastPage == null) numbers = null else numbers.addAll(lastPage)
        }

        when {
            numbers != null -> {
                // Items whose mapping gives null are dropped, so the result can be shorter than
                // what the server sent.
                val entities = numbers.mapNotNull {
                    it.toEntity()
                }

                // The full merged list goes to the DAO in one call for this hospital, and the
                // result is built from the same entities that were stored.
                dao.insertAndDeleteMissing(entities, hospitalId)

                Result.success(entities.map { it.toFavouriteNumber() })
            }
            else -> Result.failure(Exception())
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
