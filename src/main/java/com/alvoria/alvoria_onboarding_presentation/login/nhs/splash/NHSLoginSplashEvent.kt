/*
 * Lists every user action the NHS login splash screen can send to its view model's onEvent.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash

sealed class NHSLoginSplashEvent {
    data object OnBackPressed : NHSLoginSplashEvent()
    data object OnContinuePressed : NHSLoginSplashEvent()
    data object OnSignOutPressed : NHSLoginSplashEvent()
    data object OnDismissErrorAlert : NHSLoginSplashEvent()
}
