/*
 * Defines a closed set of one-off screen actions; being sealed, a when over UIEvent can cover
 * every case without an else branch.
 */
package com.alvoria.core_domain.domain.navigation

sealed class UIEvent {
	/**
	 * Route is typed Any, so it accepts any destination value.
	 */
	data class Navigate(val route: Any) : UIEvent()
	data object NavigateUp : UIEvent()
	data object Success: UIEvent()
	data class ShowSnackbar(val message: UIText) : UIEvent()
	data class Call(val number: String) : UIEvent()
	data class Email(val email: String) : UIEvent()
	data class Copy(val value: String) : UIEvent()
	data class OpenUrl(val url: String) : UIEvent()
}
