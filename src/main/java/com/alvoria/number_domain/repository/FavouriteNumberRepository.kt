/*
 * Declares favourite-number access: an observable LiveData of a hospital's cached numbers plus
 * suspending calls that favourite, unfavourite, or fetch and cache them.
 */
package com.alvoria.number_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.number_domain.model.FavouriteNumber

interface FavouriteNumberRepository {
    fun cachedNumbersLive(hospitalId: Long): LiveData<List<FavouriteNumber>>
    suspend fun favouriteNumber(id: Long, hospitalId: Long): Result<FavouriteNumber>
    suspend fun unfavouriteNumber(id: Long, hospitalId: Long): Result<Unit>
    suspend fun fetchAndCacheNumbers(hospitalId: Long, userId: Long): Result<List<FavouriteNumber>>
}
