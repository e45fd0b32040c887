/*
 * Supplies the terms URL from system preferences, giving an empty string when none is stored.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class TermsUrlUseCase(private val systemPreferences: SystemPreferences) {

    operator fun invoke(): String = systemPreferences.termsUrl() ?: ""
}
