/*
 * Immutable state holder that starts loading with an empty number list and adding off, unlike
 * EmailsState.
 */
package com.alvoria.directory_presentation.favourite

import com.alvoria.number_domain.model.FavouriteNumber

data class FavouritesState(
    val isLoading: Boolean = true,
    val hospitalName: String = "",
    val canAdd: Boolean = false,
    val numbers: List<FavouriteNumber> = listOf(),
    val isFavouritesEmpty: Boolean = false,
    val isFavouritesDisabled: Boolean = false
)
