/*
 * Holds the event-name strings that the tracking use cases wrap in NamedEvent, as compile-time
 * constants grouped under section comments. A use case such as TrackAdminUsersScreenViewed reads
 * one constant, say WAM_USERS_VIEWED, builds NamedEvent("wam-users-viewed") and hands it to
 * EventTracker.track, so the string value, not the Kotlin name, is what the tracker receives.
 * Because const vals are inlined into callers at compile time, a changed value reaches a call site
 * only when that caller is recompiled. The values mix kebab-case, snake_case, camelCase segments
 * and capitalised words with spaces, so each one has to be matched character for character.
 */
package com.alvoria.analytics_domain.model

/**
 * The object has no state or behaviour beyond its constants, so reading a value needs no setup and
 * has no side effects.
 */
object AnalyticEvent {
    // screen viewed
    const val ALVORIA_LOGIN_NHS_VIEWED = "alvoria-login-nhs-viewed"
    const val ALVORIA_LOGIN_PASSWORD_VIEWED = "alvoria-login-password-viewed"
    const val ALVORIA_ORGANISATION_SELECTION_VIEWED = "alvoria-organisation-selection-viewed"
    const val CREATE_ALVORIA_ACCOUNT_SPLASH_VIEWED = "create-alvoria-account-splash-viewed"
    const val CREATE_ALVORIA_ACCOUNT_NHS_SPLASH_VIEWED = "create-alvoria-account-nhs-splash-viewed"
    const val CREATE_ALVORIA_ACCOUNT_PASSWORD_VIEWED = "create-alvoria-account-password-viewed"
    const val CREATE_ALVORIA_ACCOUNT_CONFIRM_CODE_VIEWED = "create-alvoria-account-confirm-code-viewed"
    const val EMAIL_VERIFICATION_VIEWED = "email-verification-viewed"
    /**
     * Unlike the rest of this group, this value does not end in -viewed, so anything that picks
     * out screen views by that suffix would skip it.
     */
    const val ALVORIA_AUTH_UNKNOWN_ACCOUNT_STATUS_VIEWED = "alvoria-auth-unknown-account-status"
    const val TWO_FA_SEND_VIEWED = "two-factor-send-viewed"
    const val TWO_FA_VERIFY_VIEWED = "two-factor-verify-viewed"
    const val TWO_FA_REGISTER_VIEWED = "two-factor-register-viewed"
    const val TERMS_OF_USE_VIEWED = "terms-of-use-viewed"
    /**
     * This constant and the next carry teamspace- strings that share no wording with their names,
     * and the next one has a camelCase segment, so tracing them means searching for the string
     * itself.
     */
    const val PRIVATE_HOSPITAL_DIRECTORY_VIEWED = "teamspace-directory-viewed"
    const val SECURITY_ENTER_PIN_VIEWED = "teamspace-securityPin-viewed"
    const val MESSAGE_GP_ATTACHMENT_VIEWED = "message-gp-attachment-viewed"

    // button pressed
    const val CREATE_ALVORIA_ACCOUNT_RESEND_CONFIRMATION_CODE_PRESSED = "create-alvoria-account-resend-confirm-code-pressed"
    const val ALVORIA_LOGIN_SPLASH_LOGOUT_PRESSED = "alvoria-login-splash-logout-pressed"
    const val CREATE_ALVORIA_ACCOUNT_SPLASH_LOGOUT_PRESSED = "create-alvoria-account-splash-logout-pressed"
    /**
     * Its counterpart ALVORIA_AUTH_BANNER_VIEWED sits under the event-fired section, so the two
     * merged-auth-banner events are split across sections and are not adjacent.
     */
    const val ALVORIA_AUTH_BANNER_TAPPED = "alvoria-merged-auth-banner-tapped"
    const val REQUEST_NEW_ORG_TAPPED = "request-new-org-tapped"

    // event fired
    const val ALVORIA_LOGIN_SUCCESS = "alvoria-login-success"
    const val ALVORIA_LOGIN_FAILED = "alvoria-login-failed"
    /**
     * The success value starts with alvoria-auth while NHS_AUTH_FAILED starts with sso-auth, so
     * the pair does not share a common prefix.
     */
    const val NHS_AUTH = "alvoria-auth-sso"
    const val NHS_AUTH_FAILED = "sso-auth-failed"
    const val ALVORIA_ACCOUNT_CREATED = "alvoria-account-created"
    const val ALVORIA_ORGANISATION_SELECT_SUCCESS = "alvoria-organisation-select-success"
    const val ALVORIA_ORGANISATION_SELECT_FAILED = "alvoria-organisation-select-failed"
    const val ALVORIA_SIGN_UP_FAILED = "alvoria-sign-up-failed"
    const val ALVORIA_AUTH_BANNER_VIEWED = "alvoria-merged-auth-banner-viewed"
    const val TWO_FA_SEND_SUCCESS = "two-factor-send-success"
    const val TWO_FA_SEND_FAILED = "two-factor-send-failed"
    const val TWO_FA_VERIFY_SUCCESS = "two-factor-verify-success"
    const val TWO_FA_VERIFY_FAILED = "two-factor-verify-failed"
    const val TWO_FA_REGISTER_SUCCESS = "two-factor-register-success"
    const val TWO_FA_REGISTER_FAILED = "two-factor-register-failed"
    /**
     * This is a different value from CREATE_ALVORIA_ACCOUNT_RESEND_CONFIRMATION_CODE_PRESSED, so
     * the two resend events are counted separately.
     */
    const val RESENT_EMAIL_CONFIRMATION = "mobile-resent-confirmation-code"
    /**
     * The value carries the mobile- prefix, as RESENT_EMAIL_CONFIRMATION does, and reads
     * mobile-delete-account-reason rather than repeating the constant name.
     */
    const val ACCOUNT_DELETED = "mobile-delete-account-reason"
    const val TERMS_OF_USE_AGREED = "terms-of-use-agreed"
    const val CREATE_WORKSPACE_SUCCESS = "alvoria-create-workspace-success"
    const val CREATE_WORKSPACE_FAILED = "alvoria-create-workspace-failed"
    /**
     * A viewed event listed under event fired, so the section headings do not strictly separate
     * screen views from other events.
     */
    const val SWITCH_WORKSPACE_VIEWED = "alvoria-switch-workspace-viewed"
    const val SWITCH_WORKSPACE_SUCCESS = "alvoria-switch-workspace-success"
    const val SWITCH_WORKSPACE_FAILED = "alvoria-switch-workspace-failed"

    // authenticated screen viewed
    const val LANDING_VIEWED = "Welcome"
    /**
     * This section mixes single capitalised words such as Login and Dialer with kebab and snake
     * values, and strings that differ only in case or separator are different event names.
     */
    const val LOGIN_VIEWED = "Login"
    const val SIGN_UP_VIEWED = "Signup"
    const val QUICK_DIAL_VIEWED = "Dialer"
    const val DIRECTORY_VIEWED = "Directory"
    const val EMAILS_VIEWED = "emails-directory-viewed"
    const val FAVOURITE_NUMBERS_VIEWED = "Favourites"
    const val HOME_PAGE_VIEWED = "home"
    const val GEO_LOCATION_HOSPITAL_VIEWED = "geo_location"
    const val PATIENT_SEARCH_VIEWED = "patient-search-viewed"
    const val MESSAGE_GP_CONVERSATION_VIEWED = "message-gp-conversation-viewed"
    const val INBOX_VIEWED = "inbox"
    /**
     * The value ends in -shown, not -viewed. It shares the teamspace-invite-actionSheet prefix
     * with TAM_INVITE_SHARE_LINK_SELECTED and TAM_INVITE_VIA_EMAIL_SELECTED.
     */
    const val TAM_INVITE_ACTION_SHEET_VIEWED = "teamspace-invite-actionSheet-shown"
    /**
     * TrackAdminScreenViewedUseCase sends this value. Like the three constants after it, which
     * feed the invites, users and access-requests trackers, it uses the wam- prefix.
     */
    const val ADMIN_DASHBOARD_VIEWED = "wam-dashboard-viewed"
    const val ADMIN_INVITES_VIEWED = "wam-invites-landing-viewed"
    const val WAM_USERS_VIEWED = "wam-users-viewed"
    /**
     * Despite the TAM_ name, the string begins with wam-, so it groups with the other admin screen
     * values by text.
     */
    const val TAM_ACCESS_REQUESTS_VIEWED = "wam-access-requests-viewed"
    /**
     * The name lacks VIEWED, but the string wam-non-admin-viewed has it.
     * TrackNonAdminScreenViewedUseCase sends it.
     */
    const val NON_ADMIN = "wam-non-admin-viewed"

    // authenticated screen event fires
    const val LOGIN_SUCCESS = "Manual login success"
    /**
     * This value is distinct from ALVORIA_LOGIN_FAILED, alvoria-login-failed, so the two login
     * failures arrive as separate event names.
     */
    const val LOGIN_FAILED = "login-failed"
    const val MESSAGE_GP_MESSAGE_SENT = "message-gp-message-sent"
    const val MESSAGE_GP_MESSAGE_FAILED = "message-gp-message-failed"
    const val FAILED_MESSAGE_RETRY = "retry-failed-message"
    const val INBOX_NOTIFICATION_TAPPED = "inbox_notification_tapped"
    const val INBOX_DEEP_LINK_TAPPED = "inbox_deep_link"
    const val DEEP_LINK_REDIRECTED = "deep_link_redirected"
    const val SWITCHED_FAVOURITE_HOSPITAL = "Switched favourite"
    const val EXTERNAL_NUMBER_CALLED = "Called external number"
    const val GRANTED_ACCESS_TO_PRIVATE_HOSPITAL = "Joined closed hospital"
    const val REQUESTED_ACCESS_TO_PRIVATE_HOSPITAL = "Request closed hospital access"
    const val HOSPITAL_ADVANCED_SEARCH_SELECTED = "advanced_search"
    const val SET_DEFAULT_HOSPITAL = "Set default hospital"
    const val RECENT_EMAIL_SELECTED = "recent-email-tapped"
    const val EMAIL_SELECTED = "email-directory-tapped"
    const val EMAIL_COPIED = "email-directory-copied"
    const val EMAIL_EDITED = "email-directory-edited"
    const val EMAIL_DELETED = "email-directory-removed"
    const val EMAIL_SENT = "email-directory-sent"
    const val EMAIL_ADDED = "email-directory-added"
    const val EMAIL_VERIFICATION_CONFIRMED = "email-code-confirmed"
    const val EMAIL_VERIFICATION_FAIL = "email-code-failed"
    const val EMAIL_UPDATED = "email-updated"
    const val EMAIL_UPDATE_FAILED = "email-update-failed"
    /**
     * Although these signup views sit under event fires, their values follow the -viewed pattern
     * of the screen-view sections.
     */
    const val SIGNUP_PROFESSIONS_VIEWED = "signup-professions-viewed"
    const val SIGNUP_SELECTED_PROFESSION = "signup-selected-profession"
    const val SIGNUP_GRADES_VIEWED = "signup-grades-viewed"
    const val SIGNUP_SELECTED_GRADE = "signup-selected-grade"
    const val NEW_MESSAGE_TAPPED = "new_message_tapped"
    const val PATIENT_SEARCH_SUCCESS = "patient-search-success"
    const val PATIENT_SEARCH_FAILED = "patient-search-failed"
    const val FIND_PATIENT_BANNER_SELECTED = "find-patient-banner-selected"
    const val MESSAGE_GP_REPLY_SELECTED = "message-gp-reply-selected"
    const val TAM_INVITE_SHARE_LINK_SELECTED = "teamspace-invite-actionSheet-linkTapped"
    /**
     * TrackInviteByEmailSelectedUseCase sends this value, so invoking it produces
     * NamedEvent("teamspace-invite-actionSheet-emailTapped").
     */
    const val TAM_INVITE_VIA_EMAIL_SELECTED = "teamspace-invite-actionSheet-emailTapped"
    const val CREATE_WORKSPACE_VIEWED = "alvoria-create-workspace-viewed"
    const val MESSAGE_GP_PRACTICE_INFO_PRESSED = "message-gp-practice-info-pressed"
    const val PATIENT_MESSAGE_STARTED = "message_patient"
    /**
     * These three share the alvoria-join-workspace prefix with -viewed, -success and -failed
     * endings, the same shape as the create and switch workspace triples.
     */
    const val JOIN_WORKSPACE_VIEWED = "alvoria-join-workspace-viewed"
    const val JOIN_WORKSPACE_SUCCESS = "alvoria-join-workspace-success"
    const val JOIN_WORKSPACE_FAILED = "alvoria-join-workspace-failed"
    /**
     * TrackAdminTabPressedUseCase sends this value. It is the capitalised word Admin with no
     * prefix, unlike the wam- admin values above.
     */
    const val ADMIN = "Admin"
    const val DIRECTORY_MONITORING_VIEWED = "directory-monitoring-viewed"
    const val DIRECTORY_MONITORING_VIEW_DETAILS = "directory-monitoring-view-details"
    const val DIRECTORY_MONITORING_ACCEPT_CHANGE = "directory-monitoring-change-accepted"
    const val DIRECTORY_MONITORING_EDIT_CHANGE = "directory-monitoring-change-edited"
    const val DIRECTORY_MONITORING_REVERT_CHANGE = "directory-monitoring-change-reverted"
    const val DIRECTORY_MONITORING_ACCEPT_ALL_CHANGES = "directory-monitoring-all-changes-accepted"

    // miscellaneous
    const val FORCED_LOGOUT = "Forced logout"
    const val MANUAL_LOGOUT = "Manual logout"
    /**
     * The string analytics-agreed shares no wording with the constant name.
     */
    const val PECR_AGREED = "analytics-agreed"
    const val WALKTHROUGH_SKIPPED = "walkthrough-skipped"
    /**
     * The completion value ends in -taken, not -completed.
     */
    const val WALKTHROUGH_COMPLETED = "walkthrough-taken"

    // signup
    const val SIGNUP_EMAIL_TYPO = "mobile-email-typo-alert-sign-up"
    const val SIGNUP_SUCCESS = "Signup success"
    const val COUNTRY_SELECTED = "Country selected"

    // daily directory
    const val UPDATED_DIRECTORY_ENTRY = "Updated number"
    /**
     * The value is the spaced phrase Marked number incorrect, which does not contain the word
     * delete.
     */
    const val DELETE_DIRECTORY_ENTRY = "Marked number incorrect"
    const val ADD_DIRECTORY_ENTRY = "Add number"
    const val QUICK_DIAL_SUGGESTION_SELECTED = "quick-dial-suggestion"

    // recents
    const val RECENT_TYPES_CHANGED = "recent-updated"
    const val RECENT_CALL_SELECTED = "recent-call-tapped"
    const val RECENT_GP_SELECTED = "recent-gp-contact-tapped"

    // organisation selection
    const val ORGANISATION_CONFIRM_PROMPT = "mobile-confirm-organisation-prompt"
    const val ORG_SELECT_SKIPPED = "org-selection-skipped"

    // org selection error
    const val AUTH_WITH_ALVORIA_WARNING_SHOWN = "login-with-alvoria-warning-shown"
    const val PATIENT_GP_MISMATCH_ERROR_SHOWN = "patient-gp-mismatch-error-shown"
    const val MESSAGE_GP_UNAVAILABLE_GP = "message-gp-unavailable-gp"
    const val MESSAGE_GP_UNAVAILABLE_SENDER = "message-gp-unavailable-sender"
    const val NEW_ORG_REQUESTED = "new-org-requested"

    // excluded numbers
    const val EXCLUDED_NUMBER_DELETED = "mobile-exclusion-number-deleted"
    const val EXCLUDED_NUMBER_ADDED = "mobile-exclusion-number-added"
    const val EXCLUDED_NUMBER_EDITED = "mobile-exclusion-number-edited"

    // add at sign email
    const val NUMBER_LOCKED = "mobile-number-locked"
    const val NUMBER_UNLOCKED = "mobile-number-unlocked"

    // admin - user management
    const val WAM_USER_INVITE_SENT = "wam-user-invite-sent"
    /**
     * These two use wam- values with camelCase endings, promotedToAdmin and accessRevoked, despite
     * their TAM_ names.
     */
    const val TAM_USER_PROMOTED_TO_ADMIN = "wam-user-promotedToAdmin"
    const val TAM_USER_ACCESS_REVOKED = "wam-user-accessRevoked"

    // admin - access requests
    const val WAM_ACCESS_REQUEST_APPROVED = "wam-access-request-approved"
    const val WAM_ACCESS_REQUEST_REJECTED = "wam-access-request-rejected"

    // gp searches
    const val GP_CONTACTS_VIEWED = "contact-gp-viewed"
    /**
     * Every value in this group begins with contact-gp-, the reverse of the GP_ order in the
     * constant names.
     */
    const val GP_CONTACTS_SEARCHED = "contact-gp-searched"
    const val GP_CONTACT_DETAILS_VIEWED = "contact-gp-view-details"
    const val GP_CONTACT_ADDRESS_TAPPED = "contact-gp-address-tapped"
    const val GP_CONTACT_NUMBER_TAPPED = "contact-gp-number-tapped"
    const val GP_CONTACT_MESSAGE_TAPPED = "contact-gp-message-tapped"
    const val GP_CONTACT_WEBSITE_TAPPED = "contact-gp-website-tapped"

    // failed messages
    const val FAILED_MESSAGES_VIEWED = "failed-messages-viewed"
}
