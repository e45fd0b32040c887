/*
 * Holds the string keys that analytics event properties are recorded under, grouped by feature.
 * The values mix kebab-case, camelCase, spaced words and one capitalised word. Each key is
 * therefore used exactly as written, and changing a value changes the key that gets recorded for
 * that property.
 */
package com.alvoria.analytics_domain.model.analytics

object AnalyticEventKey {
    const val AGREED = "agreed"
    /**
     * The name says FAILED but the value is "failure", so go by the value.
     */
    const val FAILED = "failure"
    const val DIRECTORY_MONITORING_ACTION = "directory-monitoring-action"
    const val SUGGESTION_SELECTED = "suggestion-selected"
    const val SUGGESTED = "suggested"
    const val FROM_FAVOURITES = "from-favourites"
    const val FROM_RECENTS = "from-recents"
    const val IS_EXAMPLE = "is-example"
    /**
     * This key and NUMBER_ID contain spaces rather than hyphens.
     */
    const val NUMBER_TYPE = "number type"
    const val NUMBER_ID = "number identifier"
    const val IS_RECOMMENDED = "is-recommended"
    const val FROM_SEARCH = "from-search"
    const val PAGE_NUM = "page"
    const val INDEX = "index"
    const val ATTACHMENT_COUNT = "attachments"
    const val FIRST_MESSAGE = "first-message"
    const val IS_EMAIL_CORRECT = "is-email-address-correct-response"

    /**
     * App Onboarding related
     */
    const val HOSPITAL_ID = "hospitalId"
    /**
     * The constant is named for a name, but its value is just "hospital".
     */
    const val HOSPITAL_NAME = "hospital"
    const val ORGANISATION_ID = "organisation-id"
    const val ORGANISATION_NAME = "organisation-name"
    /**
     * ODS_CODE is recorded under "organisation-code", not under any name built from ODS.
     */
    const val ODS_CODE = "organisation-code"
    const val DIRECTORY_ENABLED = "is-directory-enabled"
    const val COUNTRY_NAME = "country"
    const val COUNTRY_CODE = "countryCode"
    const val PROFESSION = "profession"
    /**
     * Unlike every other key here, this one starts with a capital letter.
     */
    const val GRADE = "Grade"
    const val FLOW = "flow"
    const val ORGANISATION_CONFIRM = "organisation-confirmation"
    const val ACRONYM_MATCH = "acronym-match"
    const val GP_NAME = "gp-name"
    const val EMAIL_DOMAIN = "email-domain"
    const val EXISTS_IN_DIRECTORY = "exists-in-directory"

    const val FROM_PUSH_NOTIFICATION = "from-push"
    const val FROM_QUICK_SWITCH = "from-quick-switch"
    const val FROM_QUICK_DIAL = "from-quick-dial"
    const val FROM_ACCOUNT_DETAILS = "from-account-details"
    const val FROM_EXAMPLE = "from-example"
    const val FROM_REPLY = "from-reply"
    /**
     * LOGGED_INTO_ALVORIA is recorded as "alvoria-authenticated".
     */
    const val LOGGED_INTO_ALVORIA = "alvoria-authenticated"
    const val ALVORIA_ANALYTICS_ID = "alvoria-analytics-id"
    const val ALVORIA_ORGANISATION_ID = "alvoria-organisation-id"
    const val NATIONAL_CODE = "national-code"
    const val ALVORIA_WORKSPACE_ID_TO_CHANGE = "alvoria-workspace-id-to-change"
    const val FROM_PROMPT = "from-prompt"

    /**
     * Common
     */
    const val TYPE = "type"
    const val IS_PUBLIC = "is-public"
    const val SEARCH_TERM = "search-term"
    const val COUNT = "count"
    const val SUGGESTED_COUNT = "suggested-count"
    /**
     * USER_COUNT is recorded as "your-count", and ALL_COUNT as "results-count".
     */
    const val USER_COUNT = "your-count"
    const val ALL_COUNT = "results-count"

    /**
     * Autologin - Auth types
     */
    const val AUTH_TYPE = "auth-type"
    /**
     * The biometric and PIN keys use camelCase with a "hasMobile" prefix, unlike the hyphenated
     * keys around them.
     */
    const val BIOMETRICS_AVAILABLE = "hasMobileBiometricAvailable"
    const val BIOMETRICS_ENABLED = "hasMobileBiometricEnabled"
    const val SECURITY_PIN_ENABLED = "hasMobilePinEnabled"
    const val TWO_FACTOR_AUTH_METHOD = "two-factor-method"

    /**
     * TeamSpaceSwitcher
     */
    const val PRIVATE_TEAM_SPACE = "from-private-workspace"

    /**
     * Terms of use
     */
    const val TERMS_OF_USE_UPDATED_DATE = "terms-of-use-updated-at"

    /**
     * Account deletion
     */
    const val REASON = "reason"
    const val OTHER_REASON = "other-reason"

    /**
     * This key differs from REASON's "reason", so deletion reasons sent under it never share a key
     * with REASON.
     */
    const val ACCOUNT_DELETION_REASON = "reason-to-delete-account"

    const val ACCOUNT_DELETION_IMMEDIATE = "immediate-deletion"

    /**
     * Messages
     */
    const val MESSAGES = "messages"
    /**
     * SWITCH and MESSAGES are plain single words with no prefix.
     */
    const val SWITCH = "switch"

}
