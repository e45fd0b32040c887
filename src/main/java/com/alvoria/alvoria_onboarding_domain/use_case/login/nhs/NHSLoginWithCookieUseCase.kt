/*
 * Logs a user in with a cookie, then reconciles the cookie-consent agreement with the value held
 * on the server. The repository login runs first. The privacy check runs only after that login
 * succeeds, and the same user is then returned.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import android.content.Context
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository

class NHSLoginWithCookieUseCase(
    private val userRepository: UserRepository,
    private val privacyRepository: PrivacyRepository,
) {
    suspend operator fun invoke(
        cookie: String,
        context: Context,
    ): Result<AlvoriaUser> {
        val userResult = userRepository.login(cookie)
        // A failed login returns its exception at once, so the privacy check never runs without a
        // logged-in user.
        userResult.exceptionOrNull()?.let { return Result.failure(it) }
        // This cannot throw, because the failure case has already returned.
        val user = userResult.getOrThrow()

        // If onboarding is null, the safe call passes null as the remote value.
        privacyRepository.checkPecrAgreementAfterAuth(
            remoteAcceptedValue = user.onboarding?.hasAcceptedCookies,
            context = context,
        )

        return Result.success(user)
    }
}
