/*
 * Reads whether switch auth is enabled straight from system preferences, adding no logic of its
 * own.
 */
package com.alvoria.onboarding_domain.use_case.landing

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class SwitchAuthEnabledUseCase(
    private val systemPreferences: SystemPreferences,
) {

    operator fun invoke() = systemPreferences.isSwitchAuthEnabled()

}
