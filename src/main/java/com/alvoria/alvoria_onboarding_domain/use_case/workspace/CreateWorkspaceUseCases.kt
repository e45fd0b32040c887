/*
 * Bundles workspace creation with the onboarding notification-prompt use case so one dependency
 * provides both.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_onboarding_domain.use_case.shared.ShowNotificationPromptDuringOnboardingUseCase

data class CreateWorkspaceUseCases(
    val create: CreateWorkspaceUseCase,
    val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase
)
