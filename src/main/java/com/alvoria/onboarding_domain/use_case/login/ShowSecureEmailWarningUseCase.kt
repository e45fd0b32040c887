/*
 * Decides whether the secure-email warning applies by matching the selected site's country code.
 */
package com.alvoria.onboarding_domain.use_case.login

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class ShowSecureEmailWarningUseCase(
    private val systemPreferences: SystemPreferences
) {

    operator fun invoke(): Boolean {
        // Lowercasing makes the match case-insensitive, and when no site or country code exists
        // the empty string matches neither code, so the result is false.
        val countryCode = systemPreferences.selectedSite()?.countryCode?.lowercase() ?: ""

        return countryCode == "gb"
            || countryCode == "xz"
    }
}
