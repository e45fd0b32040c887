/*
 * Declares suspending operations to search, page through, add, edit and delete a hospital's
 * excluded numbers, each reporting its outcome as a Result rather than a bare value.
 */
package com.alvoria.number_domain.repository

import com.alvoria.number_domain.model.ExcludedNumberPagingResult

interface ExcludedNumberRepository {
    suspend fun excludedNumbers(searchQuery: String, hospitalId: Long): Result<ExcludedNumberPagingResult>
    suspend fun excludedNumbers(url: String): Result<ExcludedNumberPagingResult>
    suspend fun addExcludedNumber(hospitalId: Long, name: String, number: String): Result<Unit>
    suspend fun editExcludedNumber(id: Long, hospitalId: Long, name: String, number: String): Result<Unit>
    suspend fun deleteExcludedNumber(id: Long, hospitalId: Long): Result<Unit>
}
