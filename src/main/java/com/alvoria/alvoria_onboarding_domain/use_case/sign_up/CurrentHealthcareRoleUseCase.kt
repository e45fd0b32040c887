package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.repository.UserRepository

class CurrentHealthcareRoleUseCase(
    private val userRepository: UserRepository,
) {
    /**
     * With no logged-in user, returns an UNKNOWN role with null details instead of null.
     */
    operator fun invoke(): HealthcareRole = userRepository.loggedInUser()?.role
        ?: HealthcareRole(type = HealthcareRoleType.UNKNOWN, otherDetails = null)
}
