/*
 * Persists app-wide settings in one injected SharedPreferences, mostly as pairs of a setter that
 * writes through an editor and apply() and a getter with a fixed default. The selected site is the
 * one composite value: saveSelectedSite flattens it into many keys, with lists joined by commas
 * and the expiry as epoch milliseconds, and selectedSite, inboxSettings and uhlSsoEnabled rebuild
 * it from those same keys. Several getters return null or a three-way Boolean? so callers can tell
 * a value never written from a stored false or zero.
 */
package com.alvoria.core_domain.data.preferences

import android.content.SharedPreferences
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.model.InboxSettings
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.SupportedDeepLinks
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import java.util.Date

public class SystemPreferencesImpl(private val sharedPrefs: SharedPreferences) : SystemPreferences {

    override fun get(key: String?): String? {
        return sharedPrefs.getString(key, null)
    }

    /**
     * A null value deletes the key instead of storing null, so a later get returns null either
     * way.
     */
    override fun set(key: String?, value: String?) {
        val prefs = sharedPrefs.edit() ?: return

        if (value != null) {
            prefs.putString(key, value)
        } else {
            prefs.remove(key)
        }

        prefs.apply()
    }

    /**
     * All entries are written in one editor and applied once; a null map still applies an empty
     * edit, and a null value given to putString removes that key, as Android documents.
     */
    override fun insert(values: Map<String?, String?>?) {
        val prefs = sharedPrefs.edit() ?: return

        values?.forEach { (key, value) ->
            prefs.putString(key, value)
        }

        prefs.apply()
    }

    /**
     * All fields go through one editor with a single apply(), so they are written together. Lists
     * are joined with commas, so hospital ids [3, 7] become "3,7". A null switchAuthExpiry is
     * stored as 0, which selectedSite reads back as null.
     */
    override fun saveSelectedSite(site: Site) {
        sharedPrefs.edit()
            .putString(KEY_SITE_ID, site.id)
            .putString(KEY_SITE_NAME, site.name)
            .putString(KEY_AuthURL, site.authUrl)
            .putBoolean(KEY_IS_GEO_LOCATION_ENABLED, site.geoLocationEnabled)
            .putString(KEY_COUNTRY_NAME, site.countryCode)
            .putBoolean(KEY_IS_SWITCH_AUTH_ENABLED, site.mergedAuthEnabled)
            .putBoolean(KEY_UNREAD_COUNT_POLL_ENABLED, site.inboxSettings.unreadCountPollEnabled)
            .putInt(KEY_UNREAD_COUNT_POLL_RATE, site.inboxSettings.unreadCountPollRateInSeconds)
            .putString(KEY_PATH_CONTAINS_CONFIRM_EMAIL, site.inboxSettings.deepLinks.confirmEmailRegex.joinToString(","))
            .putString(KEY_PATH_CONTAINS_CLINICAL_CONVERSATIONS, site.inboxSettings.deepLinks.clinicalConversationRegex.joinToString(","))
            .putString(KEY_PATH_CONTAINS_INBOX, site.inboxSettings.deepLinks.inboxRegex.joinToString(","))
            .putString(KEY_INBOX_HOSPITAL_IDS, site.inboxSettings.inboxHospitalIds.joinToString(","))
            .putBoolean(KEY_INBOX_ENFORCED, site.inboxSettings.inboxEnforced)
            .putBoolean(KEY_UHL_SSO_ENABLED, site.uhlSsoEnabled)
            .putLong(SystemPreferences.SWITCH_AUTH_EXPIRY, site.switchAuthExpiry?.time ?: 0L)
            .putBoolean(KEY_MERGED_AUTH_ENFORCED, site.mergedAuthEnforcedForAllHospitals)
            .putString(KEY_MERGED_AUTH_HOSPITAL_IDS, site.mergedAuthHospitalIds.joinToString(","))
            .apply()
    }

    /**
     * A site exists only when both id and auth URL are non-empty; otherwise null is returned even
     * if other site keys remain stored. A missing name or country becomes an empty string, and
     * inbox settings and the SSO flag come from their own getters reading the same keys.
     */
    override fun selectedSite(): Site? {
        val siteId = sharedPrefs.getString(KEY_SITE_ID, null)
        val siteName = sharedPrefs.getString(KEY_SITE_NAME, null)
        val authURL = sharedPrefs.getString(KEY_AuthURL, null)
        val countryCode = sharedPrefs.getString(KEY_COUNTRY_NAME, null)
        val isGeoLocationEnabled = sharedPrefs.getBoolean(KEY_IS_GEO_LOCATION_ENABLED, false)
        val isSwitchAuthEnabled = sharedPrefs.getBoolean(KEY_IS_SWITCH_AUTH_ENABLED, false)

        return if (!siteId.isNullOrEmpty() && !authURL.isNullOrEmpty()) {
            // Merged-auth hospital ids are parsed back from the comma list, and entries that are
            // not numbers are dropped. An empty or missing string yields an empty list, because
            // its single blank element fails toLongOrNull. An expiry of 0 or less becomes null.
            Site(
                id = siteId,
                name = siteName.orEmpty(),
                authUrl = authURL,
                geoLocationEnabled = isGeoLocationEnabled,
                countryCode = countryCode.orEmpty(),
                mergedAuthEnabled = isSwitchAuthEnabled,
                inboxSettings = inboxSettings(),
                uhlSsoEnabled = uhlSsoEnabled(),
                switchAuthExpiry = sharedPrefs.getLong(SystemPreferences.SWITCH_AUTH_EXPIRY, 0L).takeIf { it > 0 }?.let { Date(it) },
                mergedAuthEnforcedForAllHospitals = sharedPrefs.getBoolean(KEY_MERGED_AUTH_ENFORCED, false),
                mergedAuthHospitalIds = sharedPrefs.getString(KEY_MERGED_AUTH_HOSPITAL_IDS, null).orEmpty()
                    .split(",").mapNotNull { it.toLongOrNull() }
            )
        } else {
            null
        }
    }

    /**
     * True only when a site is saved with an expiry earlier than now; with no site or no expiry
     * the null chain leaves the answer to orFalse.
     */
    override fun hasSwitchAuthExpired(): Boolean =
        selectedSite()?.switchAuthExpiry?.before(Date()).orFalse()

    override fun walkthroughCompleted(completed: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_WALKTHROUGH_COMPLETED, completed).apply()
    }

    override fun isWalkthroughCompleted(): Boolean {
        return sharedPrefs.getBoolean(KEY_WALKTHROUGH_COMPLETED, false)
    }

    /**
     * Stored as the strings "true" or "false" rather than a Boolean, so the getter can tell never
     * answered (null) from either answer.
     */
    override fun setPreSignUpPecrAgreement(agree: Boolean) {
        sharedPrefs.edit().putString(KEY_PRE_SIGN_UP_PECR_AGREEMENT, if (agree) VALUE_TRUE else VALUE_FALSE).apply()
    }

    override fun preSignUpPecrAgreement(): Boolean? {
        return when (sharedPrefs.getString(KEY_PRE_SIGN_UP_PECR_AGREEMENT, null)) {
            VALUE_TRUE -> true
            VALUE_FALSE -> false
            else -> null
        }
    }

    override fun setLocalPecrAgreement(agree: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_PECR_AGREED, agree).apply()
    }

    override fun localPecrAgreement(): Boolean {
        return sharedPrefs.getBoolean(KEY_PECR_AGREED, false)
    }

    /**
     * Clears both the local agreement and the pre-sign-up answer in one edit, so afterwards
     * localPecrAgreement is false and preSignUpPecrAgreement is null.
     */
    override fun removeLocalPecrAgreement() {
        sharedPrefs.edit().remove(KEY_PECR_AGREED).remove(KEY_PRE_SIGN_UP_PECR_AGREEMENT).apply()
    }

    /**
     * Passing null removes the stored URL, so termsUrl returns null again.
     */
    override fun setTermsUrl(url: String?) {
        sharedPrefs.edit().putString(KEY_TERMS_AND_CONDITIONS_URL, url).apply()
    }

    override fun termsUrl(): String? {
        return sharedPrefs.getString(KEY_TERMS_AND_CONDITIONS_URL, null)
    }

    override fun setCountryId(id: String) {
        sharedPrefs.edit().putString(KEY_COUNTRY_ID_NEW, id).apply()
    }

    override fun countryId(): String? {
        return sharedPrefs.getString(KEY_COUNTRY_ID_NEW, null)
    }

    /**
     * Reads the flag written by saveSelectedSite directly, so it is false when no site has been
     * saved and does not check whether the saved site is complete.
     */
    override fun isGeoLocationEnabled(): Boolean {
        return sharedPrefs.getBoolean(KEY_IS_GEO_LOCATION_ENABLED, false)
    }

    override fun isSwitchAuthEnabled(): Boolean {
        return !selectedSite()?.mergedAuthEnabled.orFalse()
    }

    /**
     * Defaults apply per key: a poll rate of 1800 and polling enabled when never saved. Each regex
     * list is split on commas. A missing key gives an empty list, while a saved empty list, stored
     * as "", comes back as one empty string.
     */
    override fun inboxSettings(): InboxSettings {
        val unreadCountPollRate = sharedPrefs.getInt(KEY_UNREAD_COUNT_POLL_RATE, 1800)
        val unreadCountPollEnabled = sharedPrefs.getBoolean(KEY_UNREAD_COUNT_POLL_ENABLED, true)

        val confirmEmailRegex = sharedPrefs.getString(KEY_PATH_CONTAINS_CONFIRM_EMAIL, null)?.split(",").orEmpty()
        val clinicalConversationRegex = sharedPrefs.getString(KEY_PATH_CONTAINS_CLINICAL_CONVERSATIONS, null)?.split(",").orEmpty()
        val inboxRegex = sharedPrefs.getString(KEY_PATH_CONTAINS_INBOX, null)?.split(",").orEmpty()
        val deepLinks = SupportedDeepLinks(
            confirmEmailRegex = confirmEmailRegex,
            clinicalConversationRegex = clinicalConversationRegex,
            inboxRegex = inboxRegex
        )

        // Hospital ids parse as in selectedSite: non-numeric entries are dropped, and a missing
        // value gives an empty list.
        return InboxSettings(
            unreadCountPollRateInSeconds = unreadCountPollRate,
            unreadCountPollEnabled = unreadCountPollEnabled,
            deepLinks = deepLinks,
            inboxHospitalIds = sharedPrefs.getString(KEY_INBOX_HOSPITAL_IDS, null).orEmpty().split(",").mapNotNull { it.toLongOrNull() },
            inboxEnforced = sharedPrefs.getBoolean(KEY_INBOX_ENFORCED, false)
        )
    }

    /**
     * A null script removes the stored one.
     */
    override fun saveInboxJavascript(js: String?) {
        sharedPrefs.edit().putString(KEY_INBOX_JAVASCRIPT, js).apply()
    }

    override fun inboxJavascript(): String? {
        return sharedPrefs.getString(KEY_INBOX_JAVASCRIPT, null)
    }

    override fun savePatientMessageJavascript(js: String?) {
        sharedPrefs.edit().putString(KEY_PATIENT_MESSAGE_JAVASCRIPT, js).apply()
    }

    override fun patientMessageJavascript(): String? {
        return sharedPrefs.getString(KEY_PATIENT_MESSAGE_JAVASCRIPT, null)
    }

    /**
     * Defaults to true when never saved, unlike the other site flags, which default to false.
     */
    override fun uhlSsoEnabled(): Boolean {
        return sharedPrefs.getBoolean(KEY_UHL_SSO_ENABLED, true)
    }

    override fun launchCount(): Int {
        return sharedPrefs.getInt(KEY_LAUNCH_COUNT, 0)
    }

    /**
     * Reads the current count through launchCount, so the first call stores 1.
     */
    override fun incrementLaunchCount() {
        sharedPrefs.edit().putInt(KEY_LAUNCH_COUNT, launchCount() + 1).apply()
    }

    /**
     * Returns a pair only when both a version string and a build number above zero are stored; a
     * missing or non-positive build number yields null even if the version exists.
     */
    override fun lastAppVersionUsed(): Pair<String, Int>? {
        val appVersion = sharedPrefs.getString(KEY_LAST_APP_VERSION_USED, null) ?: return null
        val buildVersion = sharedPrefs.getInt(KEY_LAST_APP_BUILD_VERSION_USED, 0).takeIf { it > 0 } ?: return null
        return Pair(appVersion, buildVersion)
    }

    override fun saveLastAppVersionUsed(version: String, buildNumber: Int) {
        sharedPrefs.edit().putString(KEY_LAST_APP_VERSION_USED, version).putInt(KEY_LAST_APP_BUILD_VERSION_USED, buildNumber).apply()
    }

    /**
     * The confirmed and cancelled flags are separate keys, so both can be true at once until
     * clearScribeInterestPreferences removes them.
     */
    override fun userHasConfirmedInterestInScribe() {
        sharedPrefs.edit().putBoolean(KEY_USER_CONFIRMED_HAS_INTEREST_IN_ADOPTING_SCRIBE, true).apply()
    }

    override fun hasUserConfirmedInterestInScribe(): Boolean {
        return sharedPrefs.getBoolean(KEY_USER_CONFIRMED_HAS_INTEREST_IN_ADOPTING_SCRIBE, false)
    }

    override fun userCancelledScribeInterest() {
        sharedPrefs.edit().putBoolean(KEY_USER_CANCELLED_INTEREST_IN_ADOPTING_SCRIBE, true).apply()
    }

    override fun hasUserCancelledScribeInterest(): Boolean {
        return sharedPrefs.getBoolean(KEY_USER_CANCELLED_INTEREST_IN_ADOPTING_SCRIBE, false)
    }

    override fun clearScribeInterestPreferences() {
        sharedPrefs.edit().remove(KEY_USER_CONFIRMED_HAS_INTEREST_IN_ADOPTING_SCRIBE).remove(KEY_USER_CANCELLED_INTEREST_IN_ADOPTING_SCRIBE).apply()
    }

    /**
     * contains() separates a never-saved permission, returned as null, from a stored false; the
     * false default in getBoolean is not reached, because the key is known to exist.
     */
    override fun cachedNotificationPermission(): Boolean? = when(sharedPrefs.contains(KEY_PREVIOUS_NOTIFICATION_PERMISSION)) {
        true -> sharedPrefs.getBoolean(KEY_PREVIOUS_NOTIFICATION_PERMISSION, false)
        false -> null
    }

    override fun saveNotificationPermission(isEnabled: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_PREVIOUS_NOTIFICATION_PERMISSION, isEnabled).apply()
    }

}

/**
 * These strings are the keys persisted on the device; changing one means values saved under the
 * old string are no longer read and fall back to the getters' defaults.
 */
private const val KEY_SITE_NAME = "site_name"
private const val KEY_SITE_ID = "site_id"
private const val KEY_AuthURL = "ind_Auth"
private const val KEY_IS_GEO_LOCATION_ENABLED = "site_geo_location_enabled"
private const val KEY_COUNTRY_NAME = "site_country"
private const val KEY_IS_SWITCH_AUTH_ENABLED = "merged_auth"
private const val KEY_MERGED_AUTH_ENFORCED = "merged_auth_enforced"
private const val KEY_MERGED_AUTH_HOSPITAL_IDS = "merged_auth_hospital_ids"
private const val KEY_WALKTHROUGH_COMPLETED = "walkthrough_new"
private const val KEY_PRE_SIGN_UP_PECR_AGREEMENT = "pre_signup_pecr_agreement"
private const val KEY_PECR_AGREED = "local_pecr_agreement_new"
private const val KEY_TERMS_AND_CONDITIONS_URL = "terms_conditions_url"
private const val KEY_COUNTRY_ID_NEW = "KEY_COUNTRY_ID"
/**
 * These are the stored forms of the pre-sign-up PECR answer, compared by value in
 * preSignUpPecrAgreement.
 */
private const val VALUE_TRUE = "true"
private const val VALUE_FALSE = "false"
private const val KEY_UNREAD_COUNT_POLL_ENABLED = "unread_count_poll_enabled"
private const val KEY_INBOX_HOSPITAL_IDS = "inbox_hospital_ids"
private const val KEY_INBOX_ENFORCED = "inbox_enforced"
private const val KEY_UNREAD_COUNT_POLL_RATE = "unread_count_poll_rate"
private const val KEY_PATH_CONTAINS_CONFIRM_EMAIL = "confirm_email_paths_regex"
private const val KEY_PATH_CONTAINS_CLINICAL_CONVERSATIONS = "clinical_conversation_paths_regex"
private const val KEY_PATH_CONTAINS_INBOX = "inbox_paths_regex"
private const val KEY_INBOX_JAVASCRIPT = "inbox_js"
private const val KEY_PATIENT_MESSAGE_JAVASCRIPT = "patient_message_js"
private const val KEY_UHL_SSO_ENABLED = "uhl_sso_enabled"
private const val KEY_LAUNCH_COUNT = "launch_count_alvoria"
private const val KEY_LAST_APP_VERSION_USED = "last_app_version_used_alvoria"
private const val KEY_LAST_APP_BUILD_VERSION_USED = "last_app_build_number_used_alvoria"
private const val KEY_USER_CONFIRMED_HAS_INTEREST_IN_ADOPTING_SCRIBE = "scribe_interest_9.12.1"
private const val KEY_USER_CANCELLED_INTEREST_IN_ADOPTING_SCRIBE = "cancelled_scribe_interest_10.1.0"
private const val KEY_PREVIOUS_NOTIFICATION_PERMISSION = "previous_notification_permission"
