/*
 * Declares cached and remote operations for a hospital's numbers: reads come as LiveData or
 * suspending lists, optionally filtered by type, while create, edit, fetch, delete,
 * delete-and-exclude and lock calls are suspending and report through Result. Create and edit
 * yield the resulting HospitalNumber.
 */
package com.alvoria.number_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType

interface HospitalNumberRepository {
    fun saveRecentItem(numberId: Long, hospitalId: Long, recentItemType: Int)
    fun cachedNumbersLive(hospitalId: Long): LiveData<List<HospitalNumber>>
    suspend fun cachedNumbers(hospitalId: Long): List<HospitalNumber>
    suspend fun cachedNumbers(hospitalId: Long, type: HospitalNumberType): List<HospitalNumber>
    /**
     * Unlike the cached reads, this lookup is synchronous and returns a nullable number instead of
     * a Result.
     */
    fun number(id: Long): HospitalNumber?
    suspend fun editNumber(
        id: Long,
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber>

    suspend fun createNumber(
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber>

    suspend fun fetchAndCacheNumbers(hospitalId: Long): Result<List<HospitalNumber>>
    suspend fun deleteNumber(hospitalId: Long, numberId: Long): Result<Unit>
    suspend fun deleteAndExcludeNumber(
        hospitalId: Long,
        numberId: Long,
        name: String,
        number: String
    ): Result<Unit>

    suspend fun lockNumber(hospitalId: Long, numberId: Long, locked: Boolean): Result<Unit>
}
