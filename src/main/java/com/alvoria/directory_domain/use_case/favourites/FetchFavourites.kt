/*
 * Network sync use case that forwards the hospital id and user id to the repository's
 * fetch-and-cache call.
 */
package com.alvoria.directory_domain.use_case.favourites

import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.repository.FavouriteNumberRepository

/**
 * syncs the users' favourite numbers from network
 */
class FetchFavourites(private val numberRepository: FavouriteNumberRepository) {

  suspend operator fun invoke(hospitalId: Long, userId: Long): Result<List<FavouriteNumber>> {
    // The Result is returned unchanged, so callers must check it for failure themselves.
    return numberRepository.fetchAndCacheNumbers(hospitalId, userId)
  }
}
