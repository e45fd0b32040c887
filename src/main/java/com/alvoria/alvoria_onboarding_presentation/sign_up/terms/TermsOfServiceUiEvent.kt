/*
 * One-shot events sent to the screen; Success carries the section result after agreement succeeds.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult

sealed class TermsOfServiceUiEvent {
    data class Success(val result: OnboardingSectionResult) : TermsOfServiceUiEvent()
}
