/*
 * Lists the user actions a two-factor code entry screen reports: confirming a code, toggling
 * remember-user, and dismissing an alert.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

sealed class TwoFactorAuthCodeEntryEvent {
    data class OnCodeConfirmed(val code: String) : TwoFactorAuthCodeEntryEvent()
    data class OnRememberUser(val remember: Boolean) : TwoFactorAuthCodeEntryEvent()
    data object OnDismissAlert : TwoFactorAuthCodeEntryEvent()
}
