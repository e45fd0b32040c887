/*
 * Reports whether switch-based authentication is still usable, by negating the expiry flag held in
 * system preferences.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class CanUserAuthenticateWithSwitchUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(): Boolean {
        return !systemPreferences.hasSwitchAuthExpired()
    }
}
