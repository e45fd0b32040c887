/*
 * Builds the onboarding header progress by asking the progress provider about the current step,
 * passing the logged-in user's email and whether notification permission is to be requested.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.shared

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.header.HeaderProgress

class OnboardingProgressUseCase(
    private val onboardingProgressProvider: OnboardingProgressProvider,
    private val userRepository: UserRepository,
    private val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase
) {
    /**
     * Defaults are completed false and isSignUp true; with isSignUp false the prompt check is
     * skipped and false is passed, and a missing user gives an empty email.
     */
    operator fun invoke(
        current: OnboardingStep,
        completed: Boolean = false,
        isSignUp: Boolean = true
    ): HeaderProgress =
        onboardingProgressProvider.steps(
            currentStep = current,
            email = userRepository.loggedInUser()?.email.orEmpty(),
            stepCompleted = completed,
            requestNotificationPermission = if (isSignUp) showNotificationPrompt() else false
        )
}
