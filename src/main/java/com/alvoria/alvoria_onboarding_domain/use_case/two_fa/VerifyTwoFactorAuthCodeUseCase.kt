/*
 * Submits a two-factor code to the user repository and records one TwoFactorAuthResult analytics
 * event per call, marked with hasError on failure. The caller's flags split between the two:
 * rememberUser and isTotp go to the repository, while isMobile and isSignUp only shape the event.
 * The repository's result is returned to the caller.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.two_fa

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class VerifyTwoFactorAuthCodeUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker
) {
    suspend operator fun invoke(
        code: String,
        rememberUser: Boolean,
        isMobile: Boolean,
        isTotp: Boolean,
        isSignUp: Boolean
    ) = userRepository.verifyTwoFactorAuthCode(
        code = code,
        rememberUser = rememberUser,
        isTotp = isTotp
    ).onSuccess {
        eventTracker.track(
            Analytic.TwoFactorAuthResult(
                isRegisterFlow = isSignUp,
                isRemembered = rememberUser,
                method = if (isMobile) {
                    Analytic.TwoFactorAuthResult.TwoFactorResultMethod.MOBILE
                } else {
                    if (isTotp) {
                        Analytic.TwoFactorAuthResult.TwoFactorResultMethod.TOTP
                    } else {
                        Analytic.TwoFactorAuthResult.TwoFactorResultMethod.EMAIL
                    }
                }
            )
        )
    }.onFailure {
        eventTracker.track(
            Analytic.TwoFactorAuthResult(
                hasError = true,
                isRegisterFlow = isSignUp,
                isRemembered = rememberUser,
                method = if (isMobile) {
                    Analytic.TwoFactorAuthResult.TwoFactorResultMethod.MOBILE
                } else {
                    if (isTotp) {
                        Analytic.TwoFactorAuthResult.TwoFactorResultMethod.TOTP
                    } else {
                        Analytic.TwoFactorAuthResult.TwoFactorResultMethod.EMAIL
                    }
                }
            )
        )
    }
}
