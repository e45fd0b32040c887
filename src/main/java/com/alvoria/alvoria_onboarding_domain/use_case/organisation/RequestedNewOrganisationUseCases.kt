/*
 * Holds only the onboarding notification-prompt use case, the same type also bundled in
 * OrganisationSelectUseCases.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase

data class RequestedNewOrganisationUseCases(
    val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase
)
