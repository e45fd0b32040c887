/*
 * Implements the modified-number repository on top of a Retrofit API and turns each HTTP response
 * into a Kotlin Result. The listing method follows pagination links from response headers and maps
 * each page's records into domain objects. The review, accept-all and per-number methods each make
 * a single request. Non-success responses become failures built by NetworkResponseHelper, and
 * thrown exceptions are caught and returned as failures.
 */
package com.alvoria.number_data.repository

import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.dto.request.modified_number.ReqReviewModifiedNUmber
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.modified_number.RspModifiedNumber
import com.alvoria.core_networking.endpoints.ModifiedNumberApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.number_data.mapper.toModifiedNumber
import com.alvoria.number_data.mapper.toNumberModifications
import com.alvoria.number_domain.model.ModifiedNumber
import com.alvoria.number_domain.model.NumberModifications
import com.alvoria.number_domain.repository.ModifiedNumberRepository
import retrofit2.Response

class ModifiedNumberRepositoryImpl(
    private val api: ModifiedNumberApi
) : ModifiedNumberRepository {

    override suspend fun directoryModifications(hospitalId: Long): Result<List<ModifiedNumber>> {
        try {
            val result = mutableListOf<ModifiedNumber>()

            // Collects unsuccessful page responses; they matter only when no records were gathered
            // at all.
            var recordings = mutableListOf<Response<SwitchResponse<Array<RspModifiedNumber>>>>()

            // The first page is requested with page 1 and size 50; later pages use the URL taken
            // from the NEXT link.
            var response = api.directoryModifications(hospitalId, page = 1, pageSize = 50)


            var hasMoreResults = true

            while (hasMoreResults) {
                val headers = response.headers()

                val links = PaginationLinkHeaders(headers).links

                val next = links[PaginationLinkPosition.NEXT]

                // Body data is read even from unsuccessful responses, and records whose mapping
                // yields null are dropped.
                response.body()?.data?.let { recordingResponse ->
                    result.addAll(recordingResponse.mapNotNull { it.toModifiedNumber() })
                }

                if (!response.isSuccessful) {
                    recordings.add(response)
                }

                // The loop ends only when the current response carries no NEXT link.
                if (next != null) {
                    response = api.directoryModifications(next)
                } else {
                    hasMoreResults = false
                    break
                }

            }

            // Any collected record wins over page errors. For example, if page 1 fails but page 2
            // maps 3 records, the result is success with those 3 records. A failure is returned
            // only when some page failed and nothing was mapped, and it is built from the first
            // failed response.
            if (recordings.isNotEmpty() && result.isEmpty()) {
                recordings.firstOrNull()?.let {
                    return Result.failure(NetworkResponseHelper.exception(it))
                }
                return Result.failure(Exception())
            }

            return Result.success(result)
        } catch (e: Exception) {
            // An exception from any request or from header parsing aborts the whole listing, and
            // records already collected are discarded.
            return Result.failure(e)
        }

    }

    override suspend fun reviewModifiedNumber(
        hospitalId: Long,
        numberId: Long,
        accepted: Boolean
    ): Result<Unit> {
        return try {
            val request = ReqReviewModifiedNUmber(accepted)
            val response = api.reviewModifiedNumber(hospitalId, numberId, request)

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun acceptAllModifications(hospitalId: Long): Result<Unit> {
        return try {
            val response = api.acceptAllNumberModifications(hospitalId)

            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun numberModifications(
        hospitalId: Long,
        numberId: Long
    ): Result<NumberModifications> {
        return try {
            val response = api.numberModifications(hospitalId, numberId)
            // The body is mapped before the status check but is used only on success.
            val result = response.body()?.data?.toNumberModifications()

            if (response.isSuccessful) {
                // A successful response without data yields an empty NumberModifications instead
                // of a failure.
                Result.success(
                    result ?: NumberModifications(
                        latestUpdatedNumber = null,
                        modifications = emptyList()
                    )
                )
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
