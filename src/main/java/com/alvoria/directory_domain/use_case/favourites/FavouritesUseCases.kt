/*
 * Bundles four favourites use cases into one value so that callers receive them together.
 */
package com.alvoria.directory_domain.use_case.favourites

data class FavouritesUseCases(
  val cachedFavourites: CachedFavouriteNumbers,
  val updateFavourites: FetchFavourites,
  val unfavourite: UnfavouriteDirectoryNumber,
  val trackExtensionCalled: TrackExtensionCalledFromFavouritesUseCase
)
