/*
 * Declares per-user flags, counters, timestamps and id lists on top of Preferences, plus string
 * constants in its companion. Most state comes as a write/read pair. A no-argument call such as
 * homePageViewed, incrementScribePromptCount or incrementSecuritySetupSkip goes with a reader that
 * returns an Int count. Setters such as setScreenshotsEnabled go with a Boolean getter. Id lists
 * are changed one id at a time through setScribeAgreed or setRequestedAccessToHospital and
 * removeRequestedAccessToHospital, and read back whole as List<Long>. Times use three types: a
 * nullable Date, a nullable LocalDateTime and a raw Long.
 */
package com.alvoria.core_domain.domain.preferences

import java.time.LocalDateTime
import java.util.Date

interface UserPreferences : Preferences {
    fun hasSeenScribeWebTutorial(): Boolean
    fun setHasSeenScribeWebTutorial(seen: Boolean)
    fun seenScribeWalkthrough()
    fun scribeWalkthroughSkippedOrCompleted(): Boolean
    /**
     * Takes no time argument, so the implementation chooses the moment later returned by
     * dateLastAskedForReview.
     */
    fun userHasBeenAskedForReview()
    fun dateLastAskedForReview(): Date?
    fun nextSecurityPinCheck(): Long
    fun setNextSecurityPinCheck(time: Long)
    fun setNotificationInstallationId(id: String)
    fun notificationInstallationId(): String?
    fun scribePromptSeenCount(): Int
    fun scribeAgreementWorkspaceIds(): List<Long>
    fun dateLastShowScribePrompt(): LocalDateTime?
    fun setScribeAgreed(workspaceId: Long)
    fun incrementScribePromptCount()
    fun clearScribeWalkthroughStatus()
    fun clear()
    fun isAnalyticsTrackingEnabled(): Boolean
    fun setAnalyticsTrackingEnabled(enabled: Boolean)
    /**
     * Works with any caller-given key and returns defaultValue when the implementation has no
     * value for it.
     */
    fun boolValue(key: String, defaultValue: Boolean): Boolean
    fun setBool(key: String, value: Boolean)
    fun screenshotsEnabled(): Boolean
    fun setScreenshotsEnabled(enabled: Boolean)
    fun homePageViewed()
    fun homePageViewCount(): Int
    fun contactGpSelected()
    fun contactGpSelectedCount(): Int
    fun contactGpNewBadgeViewed()
    fun contactGpNewBadgeViewedCount(): Int
    fun completedAlvoriaLogin(): Boolean
    fun alvoriaLoginCompleted()
    fun setRequestedAccessToHospital(id: Long)
    fun removeRequestedAccessToHospital(id: Long)
    fun requestedAccessHospitalIds(): List<Long>
    fun incrementSecuritySetupSkip()
    fun securitySetupSkippedCount(): Int

    companion object {
        /**
         * Values differ from names in places; this one ends in _NEW. Renaming a constant keeps its
         * string, but editing a value changes it for every user of the constant.
         */
        const val HOME_PAGE_VIEWS_COUNT_KEY = "HOME_PAGE_VIEWS_COUNT_KEY_NEW"
        const val NEXT_SECURITY_PIN_REQUIRED_AT = "NextPinRequired"
        const val SCRIBE_WEB_TUTORIAL_SEEN = "SCRIBE_WEB_TUTORIAL_SEEN"
        const val SCRIBE_FULL_WALKTHROUGH_SEEN_KEY = "SCRIBE_FULL_WALKTHROUGH_SEEN"
        const val NOTIFICATION_INSTALLATION_ID = "NOTIFICATION_INSTALLATION_ID"
        const val DATE_LAST_ASKED_FOR_RATING = "dateLastAskedForAppRatings"
        const val SCRIBE_PROMPT_COUNT = "SCRIBE_PROMPT_COUNT"
        const val SCRIBE_PROMPT_DATE = "SCRIBE_PROMPT_DATE"
        const val SCRIBE_AGREEMENTS = "SCRIBE_AGREEMENT_IDS"
        const val ANALYTICS_ENABLED = "analytics_enabled_debug"
        const val DEBUG_SCREENSHOTS_ENABLED = "SCREENSHOTS_ENABLED_DEBUG"
        const val CONTACT_GP_SELECTED_COUNT = "contact_gp_selected"
        const val CONTACT_GP_NEW_BADGE_VIEWED_COUNT = "contact_gp_new_badge_viewed"
        const val ALVORIA_LOGIN_COMPLETE = "alvoria_login_completed"
        const val HOSPITAL_ACCESS_REQUEST_IDS = "KEY_HOSPITAL_ACCESS_REQUEST_IDS"
        const val SECURITY_SETUP_SKIPPED_COUNT_KEY = "SECURITY_SETUP_SKIPPED_COUNT"
    }
}
