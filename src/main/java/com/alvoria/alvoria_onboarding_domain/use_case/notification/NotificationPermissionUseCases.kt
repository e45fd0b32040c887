/*
 * Groups the onboarding progress use case with the four notification-permission tracking use cases
 * into one data class. A consumer receives them all as a single value.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.notification

import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase

data class NotificationPermissionUseCases(
    val onboardingProgress: OnboardingProgressUseCase,
    val trackScreenViewed: TrackNotificationPromptViewedUseCase,
    val trackPrePermissionResponse: TrackNotificationPrePermissionPromptResponseUseCase,
    val trackSystemAlertViewed: TrackNotificationSystemAlertViewedUseCase,
    val trackSystemAlertResponse: TrackNotificationSystemAlertResponseUseCase,
)
