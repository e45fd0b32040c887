/*
 * Groups nine organisation-selection use cases, including shared onboarding-progress and
 * notification-prompt ones, into one data class with no logic of its own.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase

/**
 * As a data class, its equality and toString come from the nine held use-case instances.
 */
data class OrganisationSelectUseCases(
    val allowedOrganisations: FetchAllowedOrganisationsUseCase,
    val joinOrganisation: JoinOrganisationUseCase,
    val trackScreenViewed: TrackOrganisationSelectViewedUseCase,
    val usersCurrentOrganisations: SuggestedOrganisationForSwitchUseCase,
    val trackRequestNewOrganisationTapped: TrackRequestNewOrganisationTappedUseCase,
    val trackOrganisationSelected: TrackOrganisationSelectedUseCase,
    val skipOrganisationSelect: SkipOrganisationSelectUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
    val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase
)
