/*
 * Logs a user in by email and password and returns the user. Only when login succeeds does it also
 * run the PECR agreement check, using the user's remote cookie acceptance value.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import android.content.Context
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.PrivacyRepository

class LoginUseCase(
    private val userRepository: UserRepository,
    private val privacyRepository: PrivacyRepository
) {

    suspend operator fun invoke(
        password: String,
        email: String,
        context: Context
    ): Result<AlvoriaUser> {
        val loginResult = userRepository.login(email, password)
        val exception = loginResult.exceptionOrNull()

        // A failed login returns the repository's exception unchanged and skips the privacy check.
        if (exception != null) {
            return Result.failure(exception)
        }

        val user = loginResult.getOrThrow()

        // The remote value is null when the user has no onboarding data, and that null is passed
        // through as is.
        privacyRepository.checkPecrAgreementAfterAuth(
            remoteAcceptedValue = user.onboarding?.hasAcceptedCookies,
            context = context
        )

        return Result.success(user)
    }
}
