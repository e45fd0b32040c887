/*
 * Defines the fixed set of analytics events as enum constants and gives each one a string key
 * through the switchKey property. The constants are declared in feature groups, and switchKey's
 * `when` supplies exactly one key per constant, listed in an order that only roughly follows the
 * declarations. The keys follow no single format: some are capitalised phrases with spaces, most
 * are hyphenated lower case, a few use underscores or camelCase, and several do not echo the
 * constant's own name. Anything that reads a key must therefore take it from switchKey and never
 * rebuild it from the constant name.
 */
package com.alvoria.analytics_domain.model.analytics

/**
 * Declaration order sets each constant's ordinal, so inserting a constant mid-list shifts the
 * ordinal of every constant after it. Renaming a constant changes its `name` but not its
 * switchKey, which is set only by the `when` branch below.
 */
enum class AnalyticEvent {
    /**
     * The earliest constants map to capitalised, space-separated keys such as "Country selected",
     * unlike the hyphenated keys used by most later groups.
     */
    COUNTRY_SELECTED,
    LANDING_VIEWED,
    LANDING_SIGN_UP_TAPPED,
    LANDING_LOGIN_TAPPED,

    /**
     * These email-step keys spell "log-in" with a hyphen, while LOGIN_FAILED further down maps to
     * "login-failed" without one. A search on one spelling will miss the other.
     */
    LOGIN_EMAIL_VIEWED,
    SIGN_UP_EMAIL_VIEWED,
    LOGIN_EMAIL_CONTINUE,
    SIGN_UP_EMAIL_CONTINUE,

    /**
     * LOGIN_VIEWED maps to the single word "Login" and LOGIN_SUCCESS to "Manual login success".
     * The group mixes capitalised and hyphenated keys.
     */
    LOGIN_VIEWED,
    LOGIN_SUCCESS,
    LOGIN_FAILED,

    SIGN_UP_VIEWED,
    SIGNUP_PROFESSIONS_VIEWED,
    SIGNUP_GRADES_VIEWED,
    SIGNUP_SELECTED_GRADE,
    SIGNUP_SELECTED_PROFESSION,
    SIGNUP_EMAIL_TYPO,
    SIGNUP_SUCCESS,

    TERMS_OF_USE_VIEWED,
    EMAIL_VERIFICATION_VIEWED,
    EMAIL_VERIFICATION_CONFIRMED,
    EMAIL_VERIFICATION_FAIL,
    RESENT_EMAIL_CONFIRMATION,

    MANUAL_LOGOUT,
    FORCED_LOGOUT,

    GRANTED_ACCESS_TO_PRIVATE_HOSPITAL,
    REQUESTED_ACCESS_TO_PRIVATE_HOSPITAL,
    SET_DEFAULT_HOSPITAL,

    /**
     * SWITCHED_FAVOURITE_HOSPITAL is declared before DIRECTORY_VIEWED, but the `when` lists them
     * the other way round. Branch order has no effect on the key each constant gets.
     */
    SWITCHED_FAVOURITE_HOSPITAL,
    DIRECTORY_VIEWED,
    PRIVATE_HOSPITAL_DIRECTORY_VIEWED,
    FAVOURITE_NUMBERS_VIEWED,
    ADD_DIRECTORY_ENTRY,
    DELETE_DIRECTORY_ENTRY,
    UPDATED_DIRECTORY_ENTRY,
    EXTERNAL_NUMBER_CALLED,
    NUMBER_LOCKED,
    NUMBER_UNLOCKED,

    QUICK_DIAL_VIEWED,
    QUICK_DIAL_SUGGESTION_SELECTED,

    EMAILS_VIEWED,
    EMAIL_ADDED,
    EMAIL_SELECTED,
    EMAIL_SENT,
    EMAIL_COPIED,
    EMAIL_EDITED,
    EMAIL_DELETED,

    SECURITY_ENTER_PIN_VIEWED,

    ADMIN,
    ADMIN_DASHBOARD_VIEWED,
    NON_ADMIN,
    ADMIN_INVITES_VIEWED,
    TAM_USER_PROMOTED_TO_ADMIN,
    TAM_USER_ACCESS_REVOKED,
    WAM_USER_INVITE_SENT,
    TAM_INVITE_VIA_EMAIL_SELECTED,
    TAM_ACCESS_REQUESTS_VIEWED,
    WAM_ACCESS_REQUEST_APPROVED,
    WAM_ACCESS_REQUEST_REJECTED,
    WAM_USERS_VIEWED,

    TERMS_OF_USE_AGREED,
    ORGANISATION_CONFIRM_PROMPT,

    GEO_LOCATION_HOSPITAL_VIEWED,
    HOSPITAL_ADVANCED_SEARCH_SELECTED,

    HOME_PAGE_VIEWED,
    RECENT_TYPES_CHANGED,
    RECENT_CALL_SELECTED,
    RECENT_EMAIL_SELECTED,
    RECENT_GP_SELECTED,

    EXCLUDED_NUMBER_ADDED,
    EXCLUDED_NUMBER_EDITED,
    EXCLUDED_NUMBER_DELETED,

    DIRECTORY_MONITORING_ACCEPT_ALL_CHANGES,
    DIRECTORY_MONITORING_ACCEPT_CHANGE,
    DIRECTORY_MONITORING_REVERT_CHANGE,
    DIRECTORY_MONITORING_EDIT_CHANGE,
    DIRECTORY_MONITORING_VIEW_DETAILS,
    DIRECTORY_MONITORING_VIEWED,

    ACCOUNT_DELETED,

    EMAIL_UPDATED,
    EMAIL_UPDATE_FAILED,
    PECR_AGREED,

    GP_CONTACTS_VIEWED,
    GP_CONTACT_DETAILS_VIEWED,
    GP_CONTACT_ADDRESS_TAPPED,
    GP_CONTACT_NUMBER_TAPPED,
    GP_CONTACT_MESSAGE_TAPPED,
    GP_CONTACT_WEBSITE_TAPPED,
    GP_CONTACTS_SEARCHED,

    FIND_PATIENT_BANNER_SELECTED,

    ALVORIA_AUTH_UNKNOWN_ACCOUNT_STATUS_VIEWED,
    CREATE_ALVORIA_ACCOUNT_SPLASH_VIEWED,
    CREATE_ALVORIA_ACCOUNT_SPLASH_LOGOUT_PRESSED,
    CREATE_ALVORIA_ACCOUNT_NHS_SPLASH_VIEWED,
    CREATE_ALVORIA_ACCOUNT_PASSWORD_VIEWED,
    CREATE_ALVORIA_ACCOUNT_CONFIRM_CODE_VIEWED,
    CREATE_ALVORIA_ACCOUNT_RESEND_CONFIRMATION_CODE_PRESSED,
    ALVORIA_ACCOUNT_CREATED,
    ALVORIA_SIGN_UP_FAILED,

    ALVORIA_ORGANISATION_SELECTION_VIEWED,
    ALVORIA_ORGANISATION_SELECT_SUCCESS,
    ALVORIA_ORGANISATION_SELECT_FAILED,

    ALVORIA_LOGIN_SPLASH_LOGOUT_PRESSED,
    ALVORIA_LOGIN_PASSWORD_VIEWED,
    ALVORIA_LOGIN_NHS_VIEWED,
    ALVORIA_LOGIN_SUCCESS,
    ALVORIA_LOGIN_FAILED,

    UHL_LOGIN_VIEWED,

    FAILED_MESSAGES_VIEWED,
    FAILED_MESSAGE_RETRY,

    MESSAGE_GP_UNAVAILABLE_SENDER,
    MESSAGE_GP_UNAVAILABLE_GP,

    SWITCH_WORKSPACE_VIEWED,
    SWITCH_WORKSPACE_SUCCESS,
    SWITCH_WORKSPACE_FAILED,
    JOIN_WORKSPACE_VIEWED,
    JOIN_WORKSPACE_SUCCESS,
    JOIN_WORKSPACE_FAILED,
    CREATE_WORKSPACE_VIEWED,
    CREATE_WORKSPACE_SUCCESS,
    CREATE_WORKSPACE_FAILED,

    TWO_FA_REGISTER_VIEWED,
    TWO_FA_REGISTER_SUCCESS,
    TWO_FA_REGISTER_FAILED,
    TWO_FA_VERIFY_VIEWED,
    TWO_FA_VERIFY_SUCCESS,
    TWO_FA_VERIFY_FAILED,

    TWO_FA_SEND_VIEWED,
    TWO_FA_SEND_SUCCESS,
    /**
     * TWO_FA_REGISTER_ALREADY_REGISTERED shares a line with TWO_FA_SEND_FAILED and takes the
     * ordinal right after it, not a place in the register group above.
     */
    TWO_FA_SEND_FAILED, TWO_FA_REGISTER_ALREADY_REGISTERED,

    NHS_AUTH,
    NHS_AUTH_FAILED,

    ALVORIA_AUTH_BANNER_VIEWED,
    ALVORIA_AUTH_BANNER_TAPPED,

    REQUEST_NEW_ORG_TAPPED,
    NEW_ORG_REQUESTED,

    AUTH_WITH_ALVORIA_WARNING_SHOWN,

    INBOX_VIEWED,
    MESSAGE_PATIENT_TAPPED,
    MESSAGE_GP_TAPPED,
    PATIENT_MESSAGE_STARTED,
    INBOX_NOTIFICATION_TAPPED,
    INBOX_DEEP_LINK_TAPPED,
    DEEP_LINK_REDIRECTED,

    VERIFY_EMAIL_LINK_TAPPED,

    USER_ORGANISATION_SELECTED,
    SUGGESTED_ORGANISATION_SELECTED,
    SEARCH_RESULT_ORGANISATION_SELECTED,
    ORGANISATION_SEARCHED,

    CREATE_WORKSPACE_SELECTED,
    NEW_ORG_REQUEST_SUCCESS,

    PUSH_NOTIFICATION_PERMISSION_VIEWED,
    PUSH_NOTIFICATION_PERMISSION_ACCEPTED,
    PUSH_NOTIFICATION_PERMISSION_DENIED,

    MESSAGE_GP_MESSAGE_FAILED,
    MESSAGE_GP_MESSAGE_SENT,
    MESSAGE_GP_REPLY_SELECTED,

    PATIENT_SEARCH_VIEWED,
    PATIENT_SEARCH_SUCCESS,
    PATIENT_SEARCH_FAILED,
    PATIENT_GP_MISMATCH_ERROR_SHOWN,

    MESSAGE_GP_WALKTHROUGH_VIEWED,
    MESSAGE_GP_WALKTHROUGH_CLOSED,
    MESSAGE_GP_WALKTHROUGH_FINISHED,
    MESSAGE_GP_WALKTHROUGH_OPENED,

    MESSAGE_PATIENT_WALKTHROUGH_VIEWED,
    MESSAGE_PATIENT_WALKTHROUGH_CLOSED,
    MESSAGE_PATIENT_WALKTHROUGH_FINISHED,
    MESSAGE_PATIENT_WALKTHROUGH_OPENED,

    /**
     * These are the last constants. Adding new ones after them leaves every existing ordinal
     * unchanged.
     */
    AUTH_DEADLINE_INDEX_ASSIGNED,
    /**
     * The semicolon closes the constant list. Kotlin requires it because a member, switchKey,
     * follows.
     */
    CERTIFICATE_PATH_ERROR;
    /**
     * switchKey has only a getter and no backing field, so each access evaluates the `when` again
     * and yields a non-null String. The `when` has no else branch and is used as an expression, so
     * every constant must have a branch. A new constant without one stops the file from compiling.
     * Nothing here stops two constants from returning the same key.
     */
    val switchKey
        get() = when (this) {
            // For example, COUNTRY_SELECTED.switchKey returns "Country selected", with a capital C
            // and a space. A consumer that compares keys must use that exact text.
            COUNTRY_SELECTED -> "Country selected"

            // LANDING_VIEWED maps to "Welcome", a key that shares no word with the constant name.
            // The same holds for several constants below, so look up keys here and do not derive
            // them from names.
            LANDING_VIEWED -> "Welcome"
            LANDING_SIGN_UP_TAPPED -> "sign-up-tapped"
            LANDING_LOGIN_TAPPED -> "log-in-tapped"

            LOGIN_EMAIL_VIEWED -> "log-in-viewed"
            SIGN_UP_EMAIL_VIEWED -> "sign-up-viewed"
            LOGIN_EMAIL_CONTINUE -> "log-in-continue-tapped"
            SIGN_UP_EMAIL_CONTINUE -> "sign-up-continue-tapped"

            LOGIN_VIEWED -> "Login"
            LOGIN_SUCCESS -> "Manual login success"
            LOGIN_FAILED -> "login-failed"

            SIGN_UP_VIEWED -> "Signup"
            SIGNUP_PROFESSIONS_VIEWED -> "signup-professions-viewed"
            SIGNUP_GRADES_VIEWED -> "signup-grades-viewed"
            SIGNUP_SELECTED_GRADE -> "signup-selected-grade"
            SIGNUP_SELECTED_PROFESSION -> "signup-selected-profession"
            // This key carries a "mobile-" prefix, as do the keys of RESENT_EMAIL_CONFIRMATION,
            // NUMBER_LOCKED, NUMBER_UNLOCKED, ORGANISATION_CONFIRM_PROMPT, the EXCLUDED_NUMBER
            // group and ACCOUNT_DELETED. Other keys in the same groups have no such prefix.
            SIGNUP_EMAIL_TYPO -> "mobile-email-typo-alert-sign-up"
            SIGNUP_SUCCESS -> "Signup success"
            TERMS_OF_USE_VIEWED -> "terms-of-use-viewed"
            EMAIL_VERIFICATION_VIEWED -> "email-verification-viewed"
            EMAIL_VERIFICATION_CONFIRMED -> "email-code-confirmed"
            EMAIL_VERIFICATION_FAIL -> "email-code-failed"
            RESENT_EMAIL_CONFIRMATION -> "mobile-resent-confirmation-code"

            MANUAL_LOGOUT -> "Manual logout"
            FORCED_LOGOUT -> "Forced logout"

            // The PRIVATE_HOSPITAL constants use "closed hospital" in their keys.
            // PRIVATE_HOSPITAL_DIRECTORY_VIEWED instead maps to "teamspace-directory-viewed".
            GRANTED_ACCESS_TO_PRIVATE_HOSPITAL -> "Joined closed hospital"
            REQUESTED_ACCESS_TO_PRIVATE_HOSPITAL -> "Request closed hospital access"
            SET_DEFAULT_HOSPITAL -> "Set default hospital"

            DIRECTORY_VIEWED -> "Directory"
            SWITCHED_FAVOURITE_HOSPITAL -> "Switched favourite"
            PRIVATE_HOSPITAL_DIRECTORY_VIEWED -> "teamspace-directory-viewed"
            FAVOURITE_NUMBERS_VIEWED -> "Favourites"
            ADD_DIRECTORY_ENTRY -> "Add number"
            // DELETE_DIRECTORY_ENTRY maps to "Marked number incorrect". The key text does not
            // repeat the constant's wording.
            DELETE_DIRECTORY_ENTRY -> "Marked number incorrect"
            UPDATED_DIRECTORY_ENTRY -> "Updated number"
            EXTERNAL_NUMBER_CALLED -> "Called external number"
            NUMBER_LOCKED -> "mobile-number-locked"
            NUMBER_UNLOCKED -> "mobile-number-unlocked"
            QUICK_DIAL_VIEWED -> "Dialer"
            QUICK_DIAL_SUGGESTION_SELECTED -> "quick-dial-suggestion"

            EMAILS_VIEWED -> "emails-directory-viewed"
            EMAIL_ADDED -> "email-directory-added"
            EMAIL_SELECTED -> "email-directory-tapped"
            EMAIL_SENT -> "email-directory-sent"
            EMAIL_COPIED -> "email-directory-copied"
            EMAIL_EDITED -> "email-directory-edited"
            EMAIL_DELETED -> "email-directory-removed"

            // This key puts camelCase ("securityPin") inside a hyphenated string. Matching on it
            // is case-sensitive, so the capital P must be kept.
            SECURITY_ENTER_PIN_VIEWED -> "teamspace-securityPin-viewed"

            // ADMIN maps to the capitalised "Admin", while NON_ADMIN maps to
            // "wam-non-admin-viewed". The two constants declared side by side do not share a key
            // pattern.
            ADMIN -> "Admin"
            ADMIN_DASHBOARD_VIEWED -> "wam-dashboard-viewed"
            NON_ADMIN -> "wam-non-admin-viewed"
            ADMIN_INVITES_VIEWED -> "wam-invites-landing-viewed"
            // Constants named with TAM_ get "wam-" keys. TAM_INVITE_VIA_EMAIL_SELECTED is the
            // exception, mapping to a "teamspace-" key with camelCase segments ("actionSheet",
            // "emailTapped").
            TAM_USER_PROMOTED_TO_ADMIN -> "wam-user-promotedToAdmin"
            TAM_USER_ACCESS_REVOKED -> "wam-user-accessRevoked"
            TAM_INVITE_VIA_EMAIL_SELECTED -> "teamspace-invite-actionSheet-emailTapped"
            WAM_USER_INVITE_SENT -> "wam-user-invite-sent"
            TAM_ACCESS_REQUESTS_VIEWED -> "wam-access-requests-viewed"
            WAM_ACCESS_REQUEST_APPROVED -> "wam-access-request-approved"
            WAM_ACCESS_REQUEST_REJECTED -> "wam-access-request-rejected"
            WAM_USERS_VIEWED -> "wam-users-viewed"

            TERMS_OF_USE_AGREED -> "terms-of-use-agreed"
            ORGANISATION_CONFIRM_PROMPT -> "mobile-confirm-organisation-prompt"

            // These two keys use underscores ("geo_location", "advanced_search"). They are not
            // hyphenated and have no viewed or selected suffix.
            GEO_LOCATION_HOSPITAL_VIEWED -> "geo_location"
            HOSPITAL_ADVANCED_SEARCH_SELECTED -> "advanced_search"

            // HOME_PAGE_VIEWED maps to the bare word "home". INBOX_VIEWED likewise maps to "inbox"
            // further down.
            HOME_PAGE_VIEWED -> "home"
            RECENT_TYPES_CHANGED -> "recent-updated"
            RECENT_CALL_SELECTED -> "recent-call-tapped"
            RECENT_EMAIL_SELECTED -> "recent-email-tapped"
            RECENT_GP_SELECTED -> "recent-gp-contact-tapped"

            EXCLUDED_NUMBER_ADDED -> "mobile-exclusion-number-added"
            EXCLUDED_NUMBER_EDITED -> "mobile-exclusion-number-edited"
            EXCLUDED_NUMBER_DELETED -> "mobile-exclusion-number-deleted"

            DIRECTORY_MONITORING_ACCEPT_ALL_CHANGES -> "directory-monitoring-all-changes-accepted"
            DIRECTORY_MONITORING_ACCEPT_CHANGE -> "directory-monitoring-change-accepted"
            DIRECTORY_MONITORING_EDIT_CHANGE -> "directory-monitoring-change-edited"
            DIRECTORY_MONITORING_REVERT_CHANGE -> "directory-monitoring-change-reverted"
            DIRECTORY_MONITORING_VIEW_DETAILS -> "directory-monitoring-view-details"
            DIRECTORY_MONITORING_VIEWED -> "directory-monitoring-viewed"

            // ACCOUNT_DELETED maps to "mobile-delete-account-reason". The key mentions a reason,
            // which the constant name does not.
            ACCOUNT_DELETED -> "mobile-delete-account-reason"

            EMAIL_UPDATED -> "email-updated"
            EMAIL_UPDATE_FAILED -> "email-update-failed"

            // PECR_AGREED maps to "analytics-agreed", so the key does not contain the constant's
            // leading word.
            PECR_AGREED -> "analytics-agreed"

            GP_CONTACTS_VIEWED -> "contact-gp-viewed"
            GP_CONTACT_DETAILS_VIEWED -> "contact-gp-view-details"
            GP_CONTACT_ADDRESS_TAPPED -> "contact-gp-address-tapped"
            GP_CONTACT_NUMBER_TAPPED -> "contact-gp-number-tapped"
            GP_CONTACT_MESSAGE_TAPPED -> "contact-gp-message-tapped"
            GP_CONTACT_WEBSITE_TAPPED -> "contact-gp-website-tapped"
            GP_CONTACTS_SEARCHED -> "contact-gp-searched"

            FIND_PATIENT_BANNER_SELECTED -> "find-patient-banner-selected"

            ALVORIA_AUTH_UNKNOWN_ACCOUNT_STATUS_VIEWED ->
                "alvoria-auth-unknown-account-status"

            CREATE_ALVORIA_ACCOUNT_SPLASH_VIEWED ->
                "create-alvoria-account-splash-viewed"

            CREATE_ALVORIA_ACCOUNT_SPLASH_LOGOUT_PRESSED ->
                "create-alvoria-account-splash-logout-pressed"

            CREATE_ALVORIA_ACCOUNT_NHS_SPLASH_VIEWED ->
                "create-alvoria-account-nhs-splash-viewed"

            CREATE_ALVORIA_ACCOUNT_PASSWORD_VIEWED ->
                "create-alvoria-account-password-viewed"

            CREATE_ALVORIA_ACCOUNT_CONFIRM_CODE_VIEWED ->
                "create-alvoria-account-confirm-code-viewed"

            // The key spells "confirm-code", while the constant spells CONFIRMATION_CODE. Keep the
            // key text exactly as written.
            CREATE_ALVORIA_ACCOUNT_RESEND_CONFIRMATION_CODE_PRESSED ->
                "create-alvoria-account-resend-confirm-code-pressed"

            ALVORIA_ACCOUNT_CREATED -> "alvoria-account-created"

            ALVORIA_SIGN_UP_FAILED -> "alvoria-sign-up-failed"

            ALVORIA_ORGANISATION_SELECTION_VIEWED ->
                "alvoria-organisation-selection-viewed"

            ALVORIA_ORGANISATION_SELECT_SUCCESS ->
                "alvoria-organisation-select-success"

            ALVORIA_ORGANISATION_SELECT_FAILED ->
                "alvoria-organisation-select-failed"

            ALVORIA_LOGIN_SPLASH_LOGOUT_PRESSED ->
                "alvoria-login-splash-logout-pressed"

            ALVORIA_LOGIN_PASSWORD_VIEWED -> "alvoria-login-password-viewed"

            ALVORIA_LOGIN_NHS_VIEWED -> "alvoria-login-nhs-viewed"

            ALVORIA_LOGIN_SUCCESS -> "alvoria-login-success"
            ALVORIA_LOGIN_FAILED -> "alvoria-login-failed"

            // UHL_LOGIN_VIEWED maps to "uhl-sso-viewed", so the key uses "sso" where the name has
            // LOGIN.
            UHL_LOGIN_VIEWED -> "uhl-sso-viewed"

            FAILED_MESSAGES_VIEWED -> "failed-messages-viewed"
            FAILED_MESSAGE_RETRY -> "retry-failed-message"

            MESSAGE_GP_UNAVAILABLE_SENDER ->
                "message-gp-unavailable-sender"

            MESSAGE_GP_UNAVAILABLE_GP ->
                "message-gp-unavailable-gp"

            // The workspace keys all carry an "alvoria-" prefix that the constant names lack.
            SWITCH_WORKSPACE_VIEWED -> "alvoria-switch-workspace-viewed"
            SWITCH_WORKSPACE_SUCCESS -> "alvoria-switch-workspace-success"
            SWITCH_WORKSPACE_FAILED -> "alvoria-switch-workspace-failed"

            JOIN_WORKSPACE_VIEWED -> "alvoria-join-workspace-viewed"
            JOIN_WORKSPACE_SUCCESS -> "alvoria-join-workspace-success"
            JOIN_WORKSPACE_FAILED -> "alvoria-join-workspace-failed"

            CREATE_WORKSPACE_VIEWED -> "alvoria-create-workspace-viewed"
            CREATE_WORKSPACE_SUCCESS -> "alvoria-create-workspace-success"
            CREATE_WORKSPACE_FAILED -> "alvoria-create-workspace-failed"

            // Every TWO_FA constant maps to a key beginning "two-factor-". The register, verify
            // and send groups each follow the pattern two-factor-<step>-<viewed|success|failed>.
            TWO_FA_REGISTER_VIEWED -> "two-factor-register-viewed"
            TWO_FA_REGISTER_SUCCESS -> "two-factor-register-success"
            TWO_FA_REGISTER_FAILED -> "two-factor-register-failed"
            TWO_FA_VERIFY_VIEWED -> "two-factor-verify-viewed"
            TWO_FA_VERIFY_SUCCESS -> "two-factor-verify-success"
            TWO_FA_VERIFY_FAILED -> "two-factor-verify-failed"
            TWO_FA_SEND_VIEWED -> "two-factor-send-viewed"
            TWO_FA_SEND_SUCCESS -> "two-factor-send-success"
            TWO_FA_SEND_FAILED -> "two-factor-send-failed"

            // This key is "two-factor-already-registered" and drops the "register" step word that
            // the other register keys carry.
            TWO_FA_REGISTER_ALREADY_REGISTERED -> "two-factor-already-registered"

            // The success and failure keys for NHS_AUTH differ in prefix: "alvoria-auth-sso" and
            // "sso-auth-failed". A search on one prefix will not find both.
            NHS_AUTH -> "alvoria-auth-sso"
            NHS_AUTH_FAILED -> "sso-auth-failed"

            ALVORIA_AUTH_BANNER_VIEWED -> "alvoria-merged-auth-banner-viewed"
            ALVORIA_AUTH_BANNER_TAPPED -> "alvoria-merged-auth-banner-tapped"

            REQUEST_NEW_ORG_TAPPED -> "request-new-org-tapped"
            NEW_ORG_REQUESTED -> "new-org-requested"

            AUTH_WITH_ALVORIA_WARNING_SHOWN -> "login-with-alvoria-warning-shown"

            // INBOX_VIEWED maps to the single word "inbox", with no viewed suffix.
            INBOX_VIEWED -> "inbox"

            MESSAGE_PATIENT_TAPPED -> "message-patient-tapped"
            MESSAGE_GP_TAPPED -> "message-gp-tapped"
            MESSAGE_GP_MESSAGE_FAILED -> "message-gp-message-failed"

            // PATIENT_MESSAGE_STARTED and the three inbox and deep-link constants below use
            // underscore keys. Nearby message keys use hyphens.
            PATIENT_MESSAGE_STARTED -> "message_patient"

            INBOX_NOTIFICATION_TAPPED -> "inbox_notification_tapped"
            INBOX_DEEP_LINK_TAPPED -> "inbox_deep_link"
            DEEP_LINK_REDIRECTED -> "deep_link_redirected"

            VERIFY_EMAIL_LINK_TAPPED -> "verify-email-link"

            // The three organisation-selection keys use shortened "org" wording and a "-tapped"
            // suffix, where the constant names say ORGANISATION and SELECTED.
            USER_ORGANISATION_SELECTED -> "user-org-tapped"
            SUGGESTED_ORGANISATION_SELECTED -> "suggested-org-tapped"
            SEARCH_RESULT_ORGANISATION_SELECTED -> "result-org-tapped"
            // ORGANISATION_SEARCHED carries the "alvoria-" prefix, but the three org selections
            // above it use short keys without it.
            ORGANISATION_SEARCHED -> "alvoria-organisation-searched"

            // CREATE_WORKSPACE_SELECTED gives "alvoria-create-workspace-tapped". It differs from
            // the CREATE_WORKSPACE_VIEWED key only in the final word.
            CREATE_WORKSPACE_SELECTED -> "alvoria-create-workspace-tapped"
            // NEW_ORG_REQUEST_SUCCESS maps to "request-new-org-success", while NEW_ORG_REQUESTED
            // maps to "new-org-requested". The two related keys put their words in a different
            // order.
            NEW_ORG_REQUEST_SUCCESS -> "request-new-org-success"

            // The PUSH_NOTIFICATION_PERMISSION constants map to keys that start with the short
            // prefix "pn-permission-".
            PUSH_NOTIFICATION_PERMISSION_VIEWED -> "pn-permission-viewed"
            PUSH_NOTIFICATION_PERMISSION_ACCEPTED -> "pn-permission-accepted"
            PUSH_NOTIFICATION_PERMISSION_DENIED -> "pn-permission-denied"

            MESSAGE_GP_MESSAGE_SENT -> "message-gp-message-sent"

            MESSAGE_GP_REPLY_SELECTED -> "message-gp-reply-selected"

            PATIENT_SEARCH_VIEWED -> "patient-search-viewed"
            PATIENT_SEARCH_SUCCESS -> "patient-search-success"
            PATIENT_SEARCH_FAILED -> "patient-search-failed"
            PATIENT_GP_MISMATCH_ERROR_SHOWN -> "patient-gp-mismatch-error-shown"

            MESSAGE_GP_WALKTHROUGH_VIEWED -> "message-gp-walkthrough-viewed"
            MESSAGE_GP_WALKTHROUGH_CLOSED -> "message-gp-walkthrough-closed"
            // MESSAGE_GP_WALKTHROUGH_FINISHED maps to a key ending "-tapped", not "-finished".
            // MESSAGE_PATIENT_WALKTHROUGH_FINISHED does the same below.
            MESSAGE_GP_WALKTHROUGH_FINISHED -> "message-gp-walkthrough-tapped"
            MESSAGE_GP_WALKTHROUGH_OPENED -> "message-gp-walkthrough-opened"

            MESSAGE_PATIENT_WALKTHROUGH_VIEWED -> "message-patient-walkthrough-viewed"
            MESSAGE_PATIENT_WALKTHROUGH_CLOSED -> "message-patient-walkthrough-closed"
            MESSAGE_PATIENT_WALKTHROUGH_FINISHED -> "message-patient-walkthrough-tapped"
            MESSAGE_PATIENT_WALKTHROUGH_OPENED -> "message-patient-walkthrough-opened"

            AUTH_DEADLINE_INDEX_ASSIGNED -> "auth-deadline-index-assigned"
            // CERTIFICATE_PATH_ERROR maps to "ssl-certificate-error", so the key drops the word
            // "path" and adds "ssl".
            CERTIFICATE_PATH_ERROR -> "ssl-certificate-error"
        }
}
