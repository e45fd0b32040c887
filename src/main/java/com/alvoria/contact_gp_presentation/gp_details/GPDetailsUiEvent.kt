/*
 * One-shot commands the GP details model emits for the screen to carry out: going back, messaging,
 * dialing a number, navigating to a route or opening a URL.
 */
package com.alvoria.contact_gp_presentation.gp_details

sealed class GPDetailsUiEvent {
    data object NavigateUp : GPDetailsUiEvent()

    data object OnMessageGp : GPDetailsUiEvent()

    data class Call(
        val number: String,
    ) : GPDetailsUiEvent()

    data class Navigate(
        val route: Any,
    ) : GPDetailsUiEvent()

    data class OpenUrl(
        val url: String,
    ) : GPDetailsUiEvent()
}
