/*
 * Removal use case that forwards the number id and hospital id to the repository's unfavourite
 * call.
 */
package com.alvoria.directory_domain.use_case.favourites

import com.alvoria.number_domain.repository.FavouriteNumberRepository

/**
 * removes a FavouriteNumber from a user's favourites
 */
class UnfavouriteDirectoryNumber(private val numberRepository: FavouriteNumberRepository) {

  suspend operator fun invoke(id: Long, hospitalId: Long): Result<Any> {
    // The Result is typed Any, so callers learn success or failure but get no typed value.
    return numberRepository.unfavouriteNumber(id, hospitalId)
  }
}
