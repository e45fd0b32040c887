/*
 * Records that the user cancelled Scribe interest by delegating entirely to SystemPreferences,
 * with nothing returned.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class ScribeInterestCancelledUseCase(private val systemPreferences: SystemPreferences) {

    operator fun invoke() {
        systemPreferences.userCancelledScribeInterest()
    }
}
