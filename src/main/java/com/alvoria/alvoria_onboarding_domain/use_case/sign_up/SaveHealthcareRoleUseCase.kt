/*
 * Passes the chosen healthcare role straight to the user repository and returns the repository's
 * Result unchanged, adding no checks of its own.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.repository.UserRepository

class SaveHealthcareRoleUseCase(
    private val userRepository: UserRepository,
) {
    suspend operator fun invoke(
        role: HealthcareRole,
    ): Result<Any> = userRepository.updateHealthcareRole(role = role)
}
