/*
 * Registers a user by email, password and name, then runs the post-authentication PECR agreement
 * check only if registration succeeded.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import android.content.Context
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository

class RegisterUserUseCase(
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker,
    private val privacyRepository: PrivacyRepository,
) {
    suspend operator fun invoke(
        email: String,
        password: String,
        name: String,
        context: Context?,
    ): Result<Any> {
        val result = userRepository.registerUser(email, password, name)
        // A failed registration is returned at once as a new failure wrapping the same exception,
        // so the privacy check is skipped.
        when (val e = result.exceptionOrNull()) {
            null -> { /* continue */ }

            else -> return Result.failure(e)
        }
        // The remote value is always null here; context is passed through and may itself be null.
        privacyRepository.checkPecrAgreementAfterAuth(remoteAcceptedValue = null, context = context)

        // On success the repository's own result is returned unchanged.
        return result
    }
}
