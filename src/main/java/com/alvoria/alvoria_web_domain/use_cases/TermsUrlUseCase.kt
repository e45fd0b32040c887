/*
 * Reads the terms URL from system preferences and turns a null preference into an empty string, so
 * callers always get a non-null String.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class TermsUrlUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(): String {
        return systemPreferences.termsUrl() ?: ""
    }
}
