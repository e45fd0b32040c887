/*
 * Enumerates the availability states a GP contact can carry.
 */
package com.alvoria.contact_gp_domain.model

enum class GPContactAvailabilityType {
    UNKNOWN,
    ACTIVE,
    DISABLED
}
