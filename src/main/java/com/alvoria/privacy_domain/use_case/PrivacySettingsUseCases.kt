/*
 * Groups the synchronous and live analytics-consent queries into one injectable bundle.
 */
package com.alvoria.privacy_domain.use_case

data class PrivacySettingsUseCases(
    val hasCurrentUserAcceptedAnalytics: HasCurrentUserAcceptedAnalyticsUseCase,
    val hasCurrentUserAcceptedAnalyticsLive: HasCurrentUserAcceptedAnalyticsLiveUseCase
)
