/*
 * One-off screen outcomes: success with an onboarding section result, or navigating up.
 */
package com.alvoria.nhs_auth_presentation.login

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult

sealed class NHSLoginUiEvent {
    data class Success(
        val result: OnboardingSectionResult,
    ) : NHSLoginUiEvent()

    data object NavigateUp : NHSLoginUiEvent()
}
