/*
 * Lists the inputs the email form sends to its handler: continuing with an email and a login flag,
 * an edited email, and a screen-view tracking request.
 */
package com.alvoria.alvoria_onboarding_presentation.email

sealed class EmailFormEvent {
    data class OnContinue(val email: String, val isLogin: Boolean) : EmailFormEvent()
    data class OnEmailChanged(val email: String) : EmailFormEvent()
    data class OnTrackScreenViewed(val isLogin: Boolean) : EmailFormEvent()
}
