/*
 * Supplies a fixed, ordered list of healthcare role types to choose from; UNKNOWN is not among
 * them, and callers get the roles in this order.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.sign_up

import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType

class HealthcareRolesUseCase {
    operator fun invoke(): List<HealthcareRoleType> = listOf(
        HealthcareRoleType.ADMINISTRATOR,
        HealthcareRoleType.FOUNDATION_DOCTOR,
        HealthcareRoleType.RESIDENT_DOCTOR,
        HealthcareRoleType.CONSULTANT,
        HealthcareRoleType.GP,
        HealthcareRoleType.PHARMACIST,
        HealthcareRoleType.ALLIED_HEALTH_PROFESSIONAL
    )
}
