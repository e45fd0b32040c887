/*
 * Gives a one-time synchronous read of whether analytics was accepted, delegating to the
 * repository.
 */
package com.alvoria.privacy_domain.use_case

import com.alvoria.analytics_domain.repository.PrivacyRepository

class HasCurrentUserAcceptedAnalyticsUseCase(
    private val repository: PrivacyRepository
) {
    operator fun invoke(): Boolean =
        repository.hasUserAcceptedAnalytics()
}
