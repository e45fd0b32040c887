/*
 * Saves the logged-in user's two-factor contact details through the user repository and records an
 * analytics event once the call completes, passing the repository's result back to the caller.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class UpdateTwoFactorAuthSettingsUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker
) {
    /**
     * Either value may be null, and both go to the repository exactly as given.
     */
    suspend operator fun invoke(
        mobile: String?,
        secondaryEmail: String?
    ) = userRepository.updateTwoFactorAuthCredentials(
        mobile = mobile,
        secondaryEmail = secondaryEmail
    ).onSuccess {
        eventTracker.track(Analytic.TwoFactorAuthCodeSend(isRegisterFlow = true))
    }.onFailure {
        eventTracker.track(
            Analytic.TwoFactorAuthCodeSend(isRegisterFlow = true)
        )
    }
}
