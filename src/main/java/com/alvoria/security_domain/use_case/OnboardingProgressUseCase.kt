/*
 * Builds the header progress for an onboarding step by reading the logged-in user's email and
 * passing it, with the step and the completed flag, to the progress provider.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.header.HeaderProgress

class OnboardingProgressUseCase(
    private val onboardingProgressProvider: OnboardingProgressProvider,
    private val userRepository: UserRepository
) {
    operator fun invoke(
        current: OnboardingStep,
        completed: Boolean = false
    ): HeaderProgress {
        // With no logged-in user, the email falls back to an empty string instead of null.
        val email = userRepository.loggedInUser()?.email.orEmpty()
        return onboardingProgressProvider.steps(current, email, completed, false)
    }
}
