/*
 * Asks the repository to send a two-factor code, then records exactly one analytics event for the
 * outcome and passes the repository's value or error back to the caller.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_user_domain.repository.TwoFactorAuthRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

/**
 * The isRegisterFlow flag only tags the tracked event and does not change the request; on failure
 * the error is wrapped back into a failed Result rather than thrown.
 */
class SendTwoFactorAuthCodeUseCase(
    private val twoFactorAuthRepository: TwoFactorAuthRepository,
    private val eventTracker: EventTracker
) {

    // Tracks the send attempt, marking it as an error when the repository call failed
    suspend operator fun invoke(isRegisterFlow: Boolean): Result<Any> =
        twoFactorAuthRepository.sendTwoFactorAuthCode().fold(
            onSuccess = { value ->
                eventTracker.track(Analytic.TwoFactorAuthCodeSend(isRegisterFlow = isRegisterFlow))
                Result.success(value)
            },
            onFailure = { error ->
                eventTracker.track(Analytic.TwoFactorAuthCodeSend(hasError = true, isRegisterFlow = isRegisterFlow))
                Result.failure(error)
            },
        )
}
