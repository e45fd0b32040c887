/*
 * Lists the markets a workspace can be classified under, each paired with a string value. The
 * companion's type function maps such a string back to an entry and never returns null.
 */
package com.alvoria.alvoria_user_domain.model.workspace

enum class WorkspaceClassificationMarket(
    val value: String,
) {
    COMMISSIONING_BODY("CommissioningBody"),
    COMMUNITY_SERVICES("CommunityServices"),
    DENTAL("Dental"),
    GOVERNMENT("Government"),
    GP("GP"),
    HOSPICE("Hospice"),
    OPTICIAN("Optician"),
    PCN("PCN"),
    PHARMACY("Pharmacy"),
    PRISON_AND_JUVENILE("PrisonAndJuvenile"),
    SOCIAL_CARE("SocialCare"),
    TRUST("Trust"),

    DEPRECATED("Deprecated"),
    UNCLASSIFIED("Unclassified"),
    OTHER("Other"),

    ACUTE_TRUST("AcuteTrust"),
    MENTAL_HEALTH_TRUST("MentalHealthTrust"),
    AMBULANCE_TRUST("AmbulanceTrust"),
    COMMUNITY_TRUST("CommunityTrust"),

    UNKNOWN(""),
    ;

    companion object {
        /**
         * Scans the entries in declaration order for an exact, case-sensitive match on value. For
         * example "Trust" gives TRUST, while "trust" or any unlisted string falls back to UNKNOWN.
         */
        fun type(value: String): WorkspaceClassificationMarket = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
