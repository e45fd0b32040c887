package com.alvoria.onboarding_presentation.landing

/**
 * Sealed and internal; login and sign-up each split into Alvoria and Switch variants.
 */
sealed class LandingScreenUiEvent {
    data object LoginWithAlvoria : LandingScreenUiEvent()
    data object LoginWithSwitch : LandingScreenUiEvent()
    data object SignUpWithAlvoria : LandingScreenUiEvent()
    data object SignUpWithSwitch : LandingScreenUiEvent()
}
