/*
 * Declares persistent app settings on top of the Preferences string store: site and country, terms
 * URL, agreement flags, JavaScript strings, walkthrough state, notification permission, last app
 * version, launch count and Scribe interest flags. Because it extends Preferences, an
 * implementation also offers raw get, set and insert by string key. Several getters return
 * nullable types that callers must check.
 */
package com.alvoria.core_domain.domain.preferences

import com.alvoria.core_domain.domain.model.InboxSettings
import com.alvoria.core_domain.domain.model.Site
import kotlin.Pair

interface SystemPreferences : Preferences {
    fun walkthroughCompleted(completed: Boolean)

    fun countryId(): String?

    fun setCountryId(id: String)

    fun selectedSite(): Site?

    fun saveSelectedSite(site: Site)

    /**
     * No setter is declared for this value, nor for geolocation, UHL SSO or inbox settings; the
     * only write path this interface offers for them is the inherited set or insert.
     */
    fun isSwitchAuthEnabled(): Boolean

    /** True once the selected site's switch auth expiry date has passed. */
    fun hasSwitchAuthExpired(): Boolean

    fun termsUrl(): String?

    fun setTermsUrl(url: String?)

    fun isGeoLocationEnabled(): Boolean

    /**
     * The nullable result gives three states, so null must be handled apart from false, unlike
     * localPecrAgreement, which is non-null and can be removed instead.
     */
    fun preSignUpPecrAgreement(): Boolean?

    fun setPreSignUpPecrAgreement(agree: Boolean)

    fun localPecrAgreement(): Boolean

    fun setLocalPecrAgreement(agree: Boolean)

    fun removeLocalPecrAgreement()

    fun saveInboxJavascript(js: String?)

    fun savePatientMessageJavascript(js: String?)

    fun inboxJavascript(): String?

    fun patientMessageJavascript(): String?

    fun isWalkthroughCompleted(): Boolean

    fun uhlSsoEnabled(): Boolean

    fun inboxSettings(): InboxSettings

    fun cachedNotificationPermission(): Boolean?

    fun saveNotificationPermission(isEnabled: Boolean)

    /**
     * Returns the version name and build number together, matching the two arguments of
     * saveLastAppVersionUsed, or null.
     */
    fun lastAppVersionUsed(): Pair<String, Int>?

    fun saveLastAppVersionUsed(
        version: String,
        buildNumber: Int,
    )

    /**
     * The count can only be incremented here; no setter or reset is declared.
     */
    fun incrementLaunchCount()

    fun launchCount(): Int

    fun hasUserConfirmedInterestInScribe(): Boolean

    fun userHasConfirmedInterestInScribe()

    fun hasUserCancelledScribeInterest(): Boolean

    fun userCancelledScribeInterest()

    fun clearScribeInterestPreferences()

    /**
     * Any value is kept under its exact string, so editing a string here stops earlier stored
     * values being found through that constant.
     */
    companion object {
        const val SITE_ID = "site_id"
        const val SITE_NAME = "site_name"
        const val SITE_COUNTRY = "site_country"
        const val SITE_GEO_LOCATION_ENABLED = "site_geo_location_enabled"
        // The stored string does not follow the constant's name, so search by the constant rather
        // than by the string.
        const val SITE_AUTH_URL = "ind_Auth"
        const val TERMS_URL = "terms_conditions_url"
        const val AUTH_EXPIRY_RANDOM_NUMBER = "auth_expiry_random_number"
        const val SWITCH_AUTH_EXPIRY = "switch_auth_expiry"
        const val HAS_TRACKED_AUTH_EXPIRY = "auth_expiry_date_tracked"
        const val COUNTRY_ID = "KEY_COUNTRY_ID"
        const val NOTIFICATION_PERMISSION = "previous_notification_permission"
        const val APP_VERSION_LAST_USED = "last_app_version_used_alvoria"
        const val APP_BUILD_NUMBER_LAST_USED = "last_app_build_number_used_alvoria"
        const val PRE_SIGN_UP_PECR_AGREEMENT = "pre_signup_pecr_agreement"
        const val LOCAL_PECR_AGREEMENT = "local_pecr_agreement_new"
        const val INBOX_JAVASCRIPT = "inbox_js"
        const val PATIENT_MESSAGE_JAVASCRIPT = "patient_message_js"
        const val INBOX_REGEX = "inbox_paths_regex"
        const val CONFIRM_EMAIL_REGEX = "confirm_email_paths_regex"
        const val CLINICAL_CONVERSATIONS_REGEX = "clinical_conversation_paths_regex"
        const val WALKTHROUGH_COMPLETED = "walkthrough_new"
        const val UHL_SSO_ENABLED = "uhl_sso_enabled"
        const val UNREAD_COUNT_POLL_ENABLED = "unread_count_poll_enabled"
        const val UNREAD_COUNT_POLL_RATE = "unread_count_poll_rate"
        const val LAUNCH_COUNT = "launch_count_alvoria"
        const val SCRIBE_INTEREST = "scribe_interest_9.12.1"
        const val CANCELLED_SCRIBE_INTEREST = "cancelled_scribe_interest_10.1.0"
        const val INBOX_ENABLED_HOSPITAL_IDS = "inbox_enabled_hospital_ids"
        const val INBOX_ENABLED_ALL_HOSPITALS = "inbox_enabled_all_hospitals"
        const val MERGED_AUTH = "merged_auth"
        const val MERGED_AUTH_HOSPITAL_IDS = "merged_auth_hospital_ids"
        const val MERGED_AUTH_ENFORCED_ALL_HOSPITALS = "merged_auth_enforced"
    }
}
