/*
 * Gives observers the analytics-consent value from the repository.
 */
package com.alvoria.privacy_domain.use_case

import androidx.lifecycle.LiveData

import com.alvoria.analytics_domain.repository.PrivacyRepository

class HasCurrentUserAcceptedAnalyticsLiveUseCase(
    private val repository: PrivacyRepository
) {
    /**
     * Returns the repository's LiveData directly without wrapping it, so null values pass through
     * unchanged.
     */
    operator fun invoke(): LiveData<Boolean?> =
        repository.hasUserAcceptedAnalyticsLive()
}
