/*
 * Declares suspending calls to list a hospital's modified numbers, load one number's modifications
 * with its latest state, and accept or reject changes singly or all together.
 */
package com.alvoria.number_domain.repository

import com.alvoria.number_domain.model.ModifiedNumber
import com.alvoria.number_domain.model.NumberModifications

interface ModifiedNumberRepository {
    suspend fun directoryModifications(hospitalId: Long): Result<List<ModifiedNumber>>
    suspend fun numberModifications(hospitalId: Long, numberId: Long): Result<NumberModifications>
    suspend fun reviewModifiedNumber(hospitalId: Long, numberId: Long, accepted: Boolean): Result<Unit>
    suspend fun acceptAllModifications(hospitalId: Long): Result<Unit>
}
