/*
 * Favouriting use case that hands the number id and hospital id to the repository in one call.
 */
package com.alvoria.directory_domain.use_case.favourites

import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.repository.FavouriteNumberRepository

/**
 * adds a FavouriteNumber to a user's favourites
 */
class FavouriteDirectoryNumber(private val numberRepository: FavouriteNumberRepository) {

  suspend operator fun invoke(
    id: Long,
    hospitalId: Long
  ): Result<FavouriteNumber> {
    // The repository's Result, success or failure, is returned as is, with no extra handling here.
    return numberRepository.favouriteNumber(id, hospitalId)
  }
}
