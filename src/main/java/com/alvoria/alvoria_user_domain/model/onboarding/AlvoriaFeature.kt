/*
 * Maps integer codes to app features; each feature also has a tracking key and a flag for whether
 * it counts as an authentication step.
 */
package com.alvoria.alvoria_user_domain.model.onboarding

enum class AlvoriaFeature(val value: Int) {
    LOGIN(0),
    SIGN_UP(1),
    CONFIRM_PASSWORD(2),
    AUTH(3),
    MESSAGE_GP(4),
    PATIENT_SEARCH(5),
    BANNER(6);

    companion object {
        /**
         * Returns the entry whose value matches the code, so 3 gives AUTH; a null or unmatched
         * code such as 9 falls back to LOGIN.
         */
        fun route(
            value: Int?
        ): AlvoriaFeature = entries.firstOrNull { value != null && it.value == value } ?: LOGIN
    }

    val trackKey: String
        get() = when (this) {
        LOGIN -> "login"
        SIGN_UP -> "sign-up"
        CONFIRM_PASSWORD -> ""
        AUTH -> "auth"
        MESSAGE_GP -> "message-gp"
        PATIENT_SEARCH -> "patient-search"
        BANNER -> "banner"
    }

    fun isAuth(): Boolean = when (this) {
        LOGIN -> true
        SIGN_UP -> true
        CONFIRM_PASSWORD -> false
        AUTH -> true
        MESSAGE_GP, PATIENT_SEARCH, BANNER -> false
    }
}
