/*
 * Builds the completion screen state once for each ViewModel instance. When the state is created,
 * it gets header progress for the MFA_COMPLETE step. The init block then reads the current
 * credentials and chooses either the phone or the secondary e-mail value. Callers can only read
 * state because its setter is private. A separate method returns the same step's progress marked
 * as completed.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.complete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSetupUseCases
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TwoFactorAuthSetupCompleteViewModel @Inject constructor(
    val useCases: TwoFactorAuthSetupUseCases
) : ViewModel() {
    var state by mutableStateOf(
        TwoFactorAuthSetupCompleteState(
            onboardingProgress = useCases.onboardingProgress(current = OnboardingStep.MFA_COMPLETE)
        )
    )
        private set

    init {
        val credentials = useCases.currentCredentials()
        // Prefer the phone number; fall back to the secondary e-mail when no number is set
        state = state.copy(
            isMobile = credentials.obfuscatedPhoneNumber.isNotBlank(),
            obfuscatedValue = if (credentials.obfuscatedPhoneNumber.isNotBlank()) {
                credentials.obfuscatedPhoneNumber
            } else {
                // If both credential values are blank, isMobile becomes false and this blank
                // e-mail value is used.
                credentials.obfuscatedSecondaryEmail
            }
        )
    }

    /**
     * Unlike the initial state, which passes only the current step, this also sets completed; the
     * result is returned and not stored in state.
     */
    fun completedOnboardingProgress(): HeaderProgress {
        return useCases.onboardingProgress(
            current = OnboardingStep.MFA_COMPLETE,
            completed = true
        )
    }
}
