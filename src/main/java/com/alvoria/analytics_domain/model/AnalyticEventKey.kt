/*
 * Holds the string property keys that analytics events are tagged with, as compile-time constants
 * grouped loosely by screen or flow. Callers pair these keys with values in a map and wrap it in a
 * named event, as the contact-GP tracking use cases do. The strings themselves are what the event
 * tracker receives. Because they are const vals, each use is inlined at compile time, so a changed
 * value reaches every event only once its callers are rebuilt.
 */
package com.alvoria.analytics_domain.model

object AnalyticEventKey {
    /**
     * Paired with a Boolean by the contact-GP address, website and message tap events, which
     * report whether the tap came from search.
     */
    const val FROM_SEARCH = "from-search"
    const val FROM_REPLY = "from-reply"

    const val SUGGESTED = "suggested"
    const val FROM_RECENTS = "from-recents"
    const val FROM_QUICK_DIAL = "from-quick-dial"
    const val FROM_QUICK_SWITCH = "from-quick-switch"
    const val FROM_FAVOURITES = "from-favourites"
    const val FROM_PROMPT = "from-prompt"
    const val FROM_PUSH_NOTIFICATION = "from-push"
    const val FROM_ACCOUNT_DETAILS = "from-account-details"

    const val GP_NAME = "gp-name"
    const val LOGGED_INTO_ALVORIA = "alvoria-authenticated"
    const val FLOW = "flow"
    const val DIRECTORY_MONITORING_ACTION = "directory-monitoring-action"

    const val PROFESSION = "profession"
    const val GRADE = "Grade"
    const val HOSPITAL_NAME = "hospital"
    const val HOSPITAL_ID = "hospitalId"
    const val DOMAIN = "domain"
    const val NATIONAL_CODE = "national-code"
    /**
     * Unlike most keys, these two values contain spaces; the string is sent exactly as written, so
     * any rename changes the key recorded.
     */
    const val NUMBER_ID = "number identifier"
    const val NUMBER_TYPE = "number type"
    const val COUNTRY_CODE = "countryCode"
    const val COUNTRY_NAME = "country"

    const val TWO_FACTOR_AUTH_METHOD = "two-factor-method"

    const val AGREED = "agreed"
    const val FAILED = "failure"
    const val TERMS_OF_USE_UPDATED_DATE = "terms-of-use-updated-at"

    const val ORGANISATION_CONFIRM = "organisation-confirmation"
    const val ALVORIA_ORGANISATION_ID = "alvoria-organisation-id"
    const val ORGANISATION_NAME = "organisation-name"
    const val ORGANISATION_ID = "organisation-id"
    const val ODS_CODE = "organisation-code"

    const val REASON = "reason"

    const val ALVORIA_WORKSPACE_ID_TO_CHANGE = "alvoria-workspace-id-to-change"

    const val IS_EXAMPLE = "is-example"
    const val TYPE = "type"
    const val MESSAGES = "messages"
    const val INDEX = "index"
    const val ATTACHMENT_COUNT = "attachments"

    const val FIRST = "first"
    const val SWITCH = "switch"

    // Search
    const val ALL_COUNT = "results-count"
    const val ACRONYM_MATCH = "acronym-match"
    const val SUGGESTION_SELECTED = "suggestion-selected"
    const val COUNT = "count"
    const val SUGGESTED_COUNT = "suggested-count"
    /**
     * The constant name and its value differ: events carry the string your-count.
     */
    const val USER_COUNT = "your-count"
    const val IS_RECOMMENDED = "is-recommended"
    const val IS_PUBLIC = "is-public"

    // Email address
    const val EMAIL_DOMAIN = "email-domain"
    const val IS_EMAIL_CORRECT = "is-email-address-correct-response"

    // Directory
    const val DIRECTORY_ENABLED = "is-directory-enabled"
    const val EXISTS_IN_DIRECTORY = "exists-in-directory"

    // Account Deletion
    const val ACCOUNT_DELETION_REASON = "reason-to-delete-account"
    const val OTHER_REASON = "other-reason"
    const val ACCOUNT_DELETION_IMMEDIATE = "immediate-deletion"

    // PaginationScrolling
    const val PAGE_NUM = "page"

    const val FIRST_MESSAGE = "first-message"

    const val PRIVATE_TEAM_SPACE = "from-private-workspace"
}
