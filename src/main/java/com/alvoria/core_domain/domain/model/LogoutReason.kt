package com.alvoria.core_domain.domain.model

enum class LogoutReason {

    /* Failed switch request based on logged in user token not being valid */
    SWITCH_AUTH_FAILED,

    /* Failed request to alvoria backend based on auth token being invalid */
    ALVORIA_AUTH_FAILED,

    ACCOUNT_DELETED,

    AUTH_DEADLINE_EXPIRED,

    /* User initiated action */
    MANUAL,

    PASSWORD_RESET,

    SECURITY_PIN_FAILED,
    ;

    val trackKey: String
        get() = when (this) {
            SWITCH_AUTH_FAILED -> "switch_unauthorized"
            ALVORIA_AUTH_FAILED -> "alvoria_unauthorized"
            // Manual logout is the one reason whose key is empty.
            MANUAL -> ""
            PASSWORD_RESET -> "password_reset"
            ACCOUNT_DELETED -> "account_deleted"
            // This key adds a no_user suffix, unlike the constant's name.
            AUTH_DEADLINE_EXPIRED -> "auth_deadline_expired_no_user"
            SECURITY_PIN_FAILED -> "pin_failed"
        }
}
