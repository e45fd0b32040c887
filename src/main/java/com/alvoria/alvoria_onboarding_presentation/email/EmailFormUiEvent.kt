/*
 * Lists the three ways the email step can continue, and each variant carries the email string
 * forward.
 */
package com.alvoria.alvoria_onboarding_presentation.email

sealed class EmailFormUiEvent {
    data class OnContinueWithNhs(val email: String) : EmailFormUiEvent()
    data class OnContinueWithPassword(val email: String) : EmailFormUiEvent()
    data class OnContinueWithSwitch(val email: String) : EmailFormUiEvent()
}
