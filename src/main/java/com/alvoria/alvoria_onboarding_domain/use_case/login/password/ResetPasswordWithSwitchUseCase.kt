/*
 * Returns true while switch authentication has not expired, by negating the expiry flag in system
 * preferences.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class ResetPasswordWithSwitchUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(): Boolean {
        return !systemPreferences.hasSwitchAuthExpired()
    }
}
