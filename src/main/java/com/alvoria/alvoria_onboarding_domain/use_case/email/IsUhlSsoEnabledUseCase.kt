package com.alvoria.alvoria_onboarding_domain.use_case.email

import com.alvoria.core_domain.domain.preferences.SystemPreferences

/**
 * Exposes the system preference that determines whether UHL SSO is enabled.
 */
data class IsUhlSsoEnabledUseCase(
    private val systemPreferences: SystemPreferences
) {
    /**
     * Queries the preference on every call; nothing is cached here.
     */
    operator fun invoke(): Boolean = systemPreferences.uhlSsoEnabled()
}
