/*
 * Defines one-off events for the code entry screen. The only one is a successful verification,
 * which carries the onboarding section result.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult

sealed class TwoFactorAuthCodeEntryUiEvent {
    data class VerifySuccess(val result: OnboardingSectionResult) : TwoFactorAuthCodeEntryUiEvent()
}
