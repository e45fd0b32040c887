/*
 * Closed set of actions: refresh, pick a number option by tag, or go back.
 */
package com.alvoria.directory_presentation.favourite

sealed class FavouritesEvent {
    
    data object OnRefresh : FavouritesEvent()
    
    data class OnNumberOptionSelected(val optionTag: Int) : FavouritesEvent()
    
    data object OnBackPressed : FavouritesEvent()
}
