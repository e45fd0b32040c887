/*
 * Reads the logged-in user's analytics consent straight from the repository, with no caching.
 */
package com.alvoria.settings_domain.use_case.privacy

import com.alvoria.user_domain.repository.LoggedInUserRepository

class HasCurrentUserAcceptedAnalyticsUseCase(
    private val repository: LoggedInUserRepository
) {
    /**
     * Not declared as an operator, so callers must write invoke() explicitly.
     */
    fun invoke(): Boolean {
        return repository.hasUserAcceptedAnalytics()
    }
}
