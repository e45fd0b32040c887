/*
 * Screen state holding only the header progress for the notifications step.
 */
package com.alvoria.alvoria_onboarding_presentation.notification

import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class NotificationPermissionState(
    val onboardingProgress: HeaderProgress
)
