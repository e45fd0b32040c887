/*
 * Delegates to user preferences to increment the security-setup skip counter, returning whatever
 * that call returns.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.core_domain.domain.preferences.UserPreferences

class IncrementSecuritySkippedUseCase(
    private val userPreferences: UserPreferences
) {
    operator fun invoke() = userPreferences.incrementSecuritySetupSkip()
}
