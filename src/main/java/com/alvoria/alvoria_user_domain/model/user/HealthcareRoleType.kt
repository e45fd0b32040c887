/*
 * Maps role keys and display names to healthcare roles, with two fallback values for a missing or
 * unrecognised key.
 */
package com.alvoria.alvoria_user_domain.model.user

enum class HealthcareRoleType(
    val key: String
) {
    // placeholder roles for a missing or unrecognised key
    UNKNOWN(""),
    SET_BUT_UNKNOWN("set_unknown"),

    // known valid roles
    ADMINISTRATOR("Administrator"),
    FOUNDATION_DOCTOR("FoundationDoctor"),
    RESIDENT_DOCTOR("ResidentDoctor"),
    CONSULTANT("Consultant"),
    GP("GP"),
    NURSE("Nurse"),
    PHARMACIST("Pharmacist"),
    ALLIED_HEALTH_PROFESSIONAL("AlliedHealthProfessional"),
    OTHER("Other");

    /**
     * Human-readable label, left empty for both placeholder roles.
     */
    val displayName: String
        get() = when (this) {
            UNKNOWN, SET_BUT_UNKNOWN -> ""
            ADMINISTRATOR -> "Administrator"
            FOUNDATION_DOCTOR -> "Foundation Doctor"
            RESIDENT_DOCTOR -> "Resident Doctor"
            CONSULTANT -> "Consultant"
            GP -> "GP"
            NURSE -> "Nurse"
            PHARMACIST -> "Pharmacist"
            ALLIED_HEALTH_PROFESSIONAL -> "Allied Health Professional"
            OTHER -> "Other"
        }

    companion object {
        /**
         * Tries an exact key match first, then a case-insensitive display-name match, then a
         * fallback. For example, "resident doctor" gives RESIDENT_DOCTOR, "Surgeon" gives
         * SET_BUT_UNKNOWN, and null or blank gives UNKNOWN.
         */
        fun role(key: String?) =
            entries.firstOrNull { it.key == key }
                ?: entries.firstOrNull { it.displayName.lowercase() == key?.lowercase() }
                ?: if (key.isNullOrBlank()) UNKNOWN else SET_BUT_UNKNOWN
    }
}
