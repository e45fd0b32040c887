/*
 * Wraps each exclusion-list API call in a Result, so callers get either mapped domain data or a
 * captured failure instead of a thrown exception. Each method makes one API call and checks
 * isSuccessful. A non-success response becomes an exception through NetworkResponseHelper, and
 * anything thrown during the call is caught and returned as a failure. The two listing methods
 * build a paging result whose nextUrl comes from the NEXT pagination link header, and the url
 * overload can be handed that URL.
 */
package com.alvoria.number_data.repository

import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.dto.request.directory.ReqExcludedNumberCreate
import com.alvoria.core_networking.dto.response.exclusion_list.RspExcludedNumber
import com.alvoria.core_networking.endpoints.ExclusionListApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.number_data.mapper.toExcludedNumber
import com.alvoria.number_domain.model.ExcludedNumberPagingResult
import com.alvoria.number_domain.repository.ExcludedNumberRepository

internal class ExcludedNumberRepositoryImpl(private val api: ExclusionListApi) :
    ExcludedNumberRepository {

    /**
     * Loads a page from a full URL. A missing body or data list gives an empty number list, and
     * entries the mapper turns into null are dropped.
     */
    override suspend fun excludedNumbers(url: String): Result<ExcludedNumberPagingResult> = try {
        val response = api.exclusionList(url)
        if (response.isSuccessful) {
            Result.success(
                ExcludedNumberPagingResult(
                    numbers = response.body()
                        ?.data
                        ?.mapNotNull(RspExcludedNumber::toExcludedNumber)
                        ?: emptyList(),
                    nextUrl = PaginationLinkHeaders(response.headers()).links[PaginationLinkPosition.NEXT]
                )
            )
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        // Any exception from the call, including coroutine cancellation, is returned as a failure
        // instead of propagating.
        Result.failure(e)
    }

    override suspend fun excludedNumbers(
        searchQuery: String,
        hospitalId: Long
    ): Result<ExcludedNumberPagingResult> = try {
        // Passes the fixed values 1 and 50 with the hospital id and query, so repeated calls for
        // the same query and hospital send the same request.
        val response = api.exclusionList(hospitalId, 1, 50, searchQuery)
        if (response.isSuccessful) {
            Result.success(
                ExcludedNumberPagingResult(
                    numbers = response.body()
                        ?.data
                        ?.mapNotNull(RspExcludedNumber::toExcludedNumber)
                        ?: emptyList(),
                    nextUrl = PaginationLinkHeaders(response.headers()).links[PaginationLinkPosition.NEXT]
                )
            )
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun editExcludedNumber(
        id: Long,
        hospitalId: Long,
        name: String,
        number: String
    ): Result<Unit> = try {
        // Editing reuses the create request body, so both name and number are always sent in full.
        val response = api.updateExcludedNumber(hospitalId, id, ReqExcludedNumberCreate(name = name, number = number))
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteExcludedNumber(
        id: Long, hospitalId: Long
    ): Result<Unit> = try {
        val response = api.deleteExcludedNumber(hospitalId, id)
        // Only the status decides the outcome; any response body is ignored.
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun addExcludedNumber(
        hospitalId: Long,
        name: String,
        number: String
    ): Result<Unit> = try {
        // Unlike editing, no id is sent; the call gets only the hospital id and the request body.
        val response = api.addExcludedNumber(
            hospitalId,
            ReqExcludedNumberCreate(name = name, number = number)
        )
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
