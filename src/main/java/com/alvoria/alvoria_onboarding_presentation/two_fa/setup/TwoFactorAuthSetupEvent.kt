/*
 * Sealed set of actions from the two-factor setup screen: dismissing an alert, switching method,
 * editing input, and requesting a code.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup

sealed class TwoFactorAuthSetupEvent {
    data object OnDismissAlert : TwoFactorAuthSetupEvent()

    data class OnMethodChanged(val isMobile: Boolean) : TwoFactorAuthSetupEvent()
    data class OnValueChanged(val value: String) : TwoFactorAuthSetupEvent()
    data class OnSendCodePressed(val value: String) : TwoFactorAuthSetupEvent()
}
