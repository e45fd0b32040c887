/*
 * Declares the one-off UI events the two-factor setup screen sends.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup

sealed class TwoFactorAuthSetupUiEvent {
    data class OnRegistered(val isMobile: Boolean, val value: String) : TwoFactorAuthSetupUiEvent()
    data object OnAlreadyRegistered : TwoFactorAuthSetupUiEvent()
}
