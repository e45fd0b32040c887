/*
 * Bundles the use cases of the join-workspace flow, most from this package and two shared
 * onboarding ones, into one value, so a caller takes them as a single dependency and reaches each
 * through its named property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase

data class JoinWorkspaceUseCases(
    val workspaces: JoinWorkspaceWorkspacesUseCase,
    val joinWorkspace: JoinWorkspaceUseCase,
    val twoFactorAuthStatus: TwoFactorAuthStatusUseCase,
    val trackScreenViewed: TrackJoinWorkspaceViewedUseCase,
    val canUserSwitchOrganisation: CanUserJoinOtherOrganisationsUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
    val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase,
)
