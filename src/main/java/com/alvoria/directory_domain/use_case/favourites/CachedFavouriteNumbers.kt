package com.alvoria.directory_domain.use_case.favourites

import androidx.lifecycle.LiveData
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.repository.FavouriteNumberRepository

/**
 * returns a list of the users' favourite numbers for the active hospital working from a local cache
 */
class CachedFavouriteNumbers(private val numberRepository: FavouriteNumberRepository) {

  /**
   * Reads the local cache only and makes no network call here. FetchFavourites is what refreshes
   * it.
   */
  operator fun invoke(hospitalId: Long): LiveData<List<FavouriteNumber>> {
    return numberRepository.cachedNumbersLive(hospitalId = hospitalId)
  }
}
