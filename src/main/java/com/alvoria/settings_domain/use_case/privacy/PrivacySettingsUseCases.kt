/*
 * Bundles the privacy-settings use cases so they can be passed as one value.
 */
package com.alvoria.settings_domain.use_case.privacy

data class PrivacySettingsUseCases(
    val hasCurrentUserAcceptedAnalytics: HasCurrentUserAcceptedAnalyticsUseCase
)
