/*
 * Pairs a role type with optional details. The no-argument constructor gives UNKNOWN and null.
 */
package com.alvoria.alvoria_user_domain.model.user

data class HealthcareRole(val type: HealthcareRoleType, val otherDetails: String?) {
    constructor() : this(HealthcareRoleType.UNKNOWN, null)
}
