/*
 * Suspends while it fetches the two-factor authentication status from the user repository and
 * returns it unchanged.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthStatus
import com.alvoria.alvoria_user_domain.repository.UserRepository

class TwoFactorAuthStatusUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(): TwoFactorAuthStatus = userRepository.twoFactorAuthStatus()
}
