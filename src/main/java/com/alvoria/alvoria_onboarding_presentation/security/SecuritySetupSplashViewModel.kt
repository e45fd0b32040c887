/*
 * Forwards the splash screen's events to the injected use cases: construction tracks a view, and
 * each button handler tracks its choice, with skip also incrementing a skip count first.
 */
package com.alvoria.alvoria_onboarding_presentation.security

import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SecuritySetupSplashUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SecuritySetupSplashViewModel @Inject constructor(
    private val useCases: SecuritySetupSplashUseCases,
) : ViewModel() {
    init {
        useCases.trackScreenViewed()
    }

    fun userContinuedWithSetup() {
        useCases.trackContinueSelected()
    }

    fun userSkippedSetup() {
        useCases.incrementSkipCount()
        useCases.trackSkipSelected()
    }
}
