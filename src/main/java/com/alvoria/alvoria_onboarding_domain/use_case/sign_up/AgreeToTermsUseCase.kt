/*
 * Optionally tracks a terms-agreed analytics event, then records the agreement through the user
 * repository.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class AgreeToTermsUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(track: Boolean): Result<Any> {
        if (track) eventTracker.track(Analytic.TermsOfUseAgreed())

        // With no logged-in user nothing is saved and an empty-string success is returned; the
        // event above is still tracked in that case.
        val result = if (userRepository.loggedInUser() == null) Result.success("")
        else userRepository.agreeToTerms()

        return result
    }
}
