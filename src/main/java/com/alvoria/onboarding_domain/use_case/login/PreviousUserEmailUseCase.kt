/*
 * Looks up the previously logged-in user's email and maps a missing value to an empty string.
 */
package com.alvoria.onboarding_domain.use_case.login

import com.alvoria.user_domain.repository.LoggedInUserRepository

class PreviousUserEmailUseCase(
    private val user: LoggedInUserRepository
) {
    operator fun invoke(): String = user.previouslyLoggedInUserEmail().orEmpty()
}
