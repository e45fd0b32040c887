/*
 * Maps numeric organisation status codes to named states.
 */
package com.alvoria.alvoria_user_domain.model.user

enum class UserOrganisationStatus(
    val value: Int,
) {
    ACTIVE(0),
    ARCHIVED(1),
    DEPRECATED(2),
    ;

    companion object {
        /**
         * A null or unmatched code, for example 7, falls back to ACTIVE.
         */
        fun status(value: Int?): UserOrganisationStatus = entries.firstOrNull { it.value == value } ?: ACTIVE
    }
}
