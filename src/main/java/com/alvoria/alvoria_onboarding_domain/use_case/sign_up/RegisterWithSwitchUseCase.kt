/*
 * Registers through the logged-in-user repository by splitting a full name into first and last
 * names and building a RegisterUser with a fixed role and grade, then runs the PECR agreement
 * check only on success.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import android.content.Context
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.user_domain.model.user.RegisterUser
import com.alvoria.user_domain.repository.LoggedInUserRepository

class RegisterWithSwitchUseCase(
    private val userRepository: LoggedInUserRepository,
    private val eventTracker: EventTracker,
    private val privacyRepository: PrivacyRepository
) {
    suspend operator fun invoke(
        email: String,
        password: String,
        fullName: String,
        context: Context?
    ): Result<Any> {
        // Splitting is on single spaces: "Ann Marie Lee" gives first name "Ann" and last name
        // "Marie Lee", while a single word like "Ann" is used as both first and last name.
        val names = fullName.split(" ")
        // Role, grade and mixpanel id are fixed here rather than taken from the caller.
        val registrationDetails = RegisterUser(
            firstName = names.first(),
            lastName = if (names.size == 1) names.first() else names.slice(1 until names.size)
                .joinToString(" "),
            email = email,
            password = password,
            role = "doctor",
            grade = "junior_training_grade",
            mixpanelId = ""
        )
        val result = userRepository.registerUser(registrationDetails)
        // Failures return early with the same exception, skipping the privacy check.
        when (val e = result.exceptionOrNull()) {
            null -> { /* continue */ }

            else -> return Result.failure(e)
        }
        privacyRepository.checkPecrAgreementAfterAuth(remoteAcceptedValue = null, context = context)

        return result
    }
}
