/*
 * Returns the stored terms-of-service URL, or an empty string when preferences hold none, so
 * callers never receive null.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class TermsUrlUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(): String {
        return systemPreferences.termsUrl() ?: ""
    }
}
