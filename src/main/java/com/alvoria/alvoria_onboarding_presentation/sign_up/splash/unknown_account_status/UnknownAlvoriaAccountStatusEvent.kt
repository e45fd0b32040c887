/*
 * User actions the unknown-account-status view model handles: pressing sign out, and dismissing
 * the sign-out prompt.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status

sealed class UnknownAlvoriaAccountStatusEvent {
    data object OnSignOutPressed : UnknownAlvoriaAccountStatusEvent()
    data object OnDismissErrorAlert : UnknownAlvoriaAccountStatusEvent()
}
