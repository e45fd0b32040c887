/*
 * Logs in with a session cookie through the user repository and, on success, runs the privacy
 * check with the user's cookie-consent flag before returning the user.
 */
package com.alvoria.nhs_auth_domain.use_case

import android.content.Context
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository

class NHSLoginWithCookieUseCase(
    private val userRepository: UserRepository,
    private val privacyRepository: PrivacyRepository
) {

    suspend operator fun invoke(
        cookie: String,
        context: Context?
    ): Result<AlvoriaUser> =
        with(userRepository.login(cookie)) {
            // A failed login returns its exception unchanged and skips the privacy check, so
            // getOrThrow below only ever sees a success.
            exceptionOrNull()?.let {
                return Result.failure(it)
            }
            val user = getOrThrow()
            // This is null when the user has no onboarding data, and it is passed on as null
            // rather than defaulted.
            val hasAcceptedCookies = user.onboarding?.hasAcceptedCookies
            privacyRepository.checkPecrAgreementAfterAuth(hasAcceptedCookies, context)
            Result.success(user)
        }
}
