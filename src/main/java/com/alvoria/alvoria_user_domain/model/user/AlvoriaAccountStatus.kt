package com.alvoria.alvoria_user_domain.model.user

/**
 * Account creation "phase" the user has reached. A user cannot have a null status.
 */
enum class AlvoriaAccountStatus {
    /**
     * The email the user has entered has not had an account made with it.
     * They should progress to email confirmation.
     */
    NO_ACCOUNT,

    /**
     * An account exists with this email, but it has not been confirmed.
     * They should go through email confirmation.
     */
    NOT_CONFIRMED_EMAIL,

    /**
     * An account exists with this email, but it has not been confirmed.
     * They should go through SSO and only then will the account be confirmed.
     */
    NOT_CONFIRMED_SSO,

    /**
     * An account exists with this email, and they have confirmed it and entered their password once.
     * They should go through the standard password login.
     */
    ACCOUNT_EXISTS_EMAIL,

    /**
     * An account exists with this email, using SSO.
     * They should go through the standard SSO login.
     */
    ACCOUNT_EXISTS_SSO,

    /**
     * User has logged in fully
     */
    LOGGED_IN,

    /**
     * User has logged in but has no attached organisation.
     */
    LOGGED_IN_NO_ORGANISATION,
    /**
     * User has logged in but has no workspace.
     */
    LOGGED_IN_NO_WORKSPACE,

    /**
     * Something went wrong
     */
    UNKNOWN;

    /**
     * True only for the two SSO statuses. The when has no else branch, so a new constant will not
     * compile until it is placed in one of the two groups.
     */
    val sso: Boolean
        get() = when (this) {
            ACCOUNT_EXISTS_SSO,
            NOT_CONFIRMED_SSO -> true

            NO_ACCOUNT,
            NOT_CONFIRMED_EMAIL,
            ACCOUNT_EXISTS_EMAIL,
            LOGGED_IN,
            LOGGED_IN_NO_ORGANISATION,
            LOGGED_IN_NO_WORKSPACE,
            UNKNOWN,-> false
        }
}
