/*
 * Keeps user settings, flags, counters, timestamps and small ID lists in one SharedPreferences
 * store behind the UserPreferences interface. Every write opens an editor and ends with apply(),
 * so the new value is visible to readers at once while the disk write happens in the background.
 * ID lists are stored as one comma-joined string that each setter reads, edits in memory and
 * writes back whole. Counters are read, incremented and rewritten in the same way. The generic
 * get, set and insert methods use the same key space as the named keys in the companion object.
 */
package com.alvoria.core_domain.data.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.alvoria.core_domain.domain.preferences.UserPreferences
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

class UserPreferencesImpl(private val sharedPrefs: SharedPreferences) : UserPreferences {

    /**
     * Returns null when the key has never been written or has been removed.
     */
    override fun get(key: String?): String? {
        return sharedPrefs.getString(key, null)
    }

    /**
     * A null value deletes the key instead of storing null, so a later get returns null either
     * way.
     */
    override fun set(key: String?, value: String?) {
        val editor = sharedPrefs.edit()
        if (value != null) {
            editor?.putString(key, value)
        } else {
            editor?.remove(key)
        }
        editor?.apply()
    }

    /**
     * All pairs go into one editor and are applied together. A null map applies an empty edit and
     * leaves the stored data as it was.
     */
    override fun insert(values: Map<String?, String?>?) {
        val editor = sharedPrefs.edit()
        for ((key, value) in values.orEmpty()) {
            editor?.putString(key, value)
        }
        editor?.apply()
    }

    override fun setNotificationInstallationId(id: String) =
        sharedPrefs.edit().putString(NOTIFICATION_INSTALLATION_ID, id).apply()

    override fun notificationInstallationId(): String? =
        sharedPrefs.getString(NOTIFICATION_INSTALLATION_ID, null)

    /**
     * Parses the stored comma list, dropping blank and non-numeric parts. For example, "12,,7,x"
     * gives [12, 7]. A missing key reads as "", which splits to [""] and becomes an empty list.
     */
    override fun requestedAccessHospitalIds(): List<Long> {
        return sharedPrefs
            .getString(KEY_HOSPITAL_ACCESS_REQUEST_IDS, "")
            ?.split(",")
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { it.toLongOrNull() } ?: emptyList()
    }

    /**
     * Keeps the list free of duplicates and in insertion order. With "3,5" stored, adding 5 writes
     * nothing, while adding 8 stores "3,5,8".
     */
    override fun setRequestedAccessToHospital(id: Long) {
        val ids = requestedAccessHospitalIds().toMutableList()
        if (!ids.contains(id)) {
            ids.add(id)
            sharedPrefs.edit().putString(KEY_HOSPITAL_ACCESS_REQUEST_IDS, ids.joinToString(",")).apply()
        }
    }

    /**
     * Removing the last ID stores "", which the reader above turns back into an empty list.
     */
    override fun removeRequestedAccessToHospital(id: Long) {
        val ids = requestedAccessHospitalIds().toMutableList()
        if (ids.contains(id)) {
            ids.remove(id)
            sharedPrefs.edit().putString(KEY_HOSPITAL_ACCESS_REQUEST_IDS, ids.joinToString(",")).apply()
        }
    }

    /**
     * The time is stored as a string rather than a long. A missing or unparsable value yields -1.
     */
    override fun nextSecurityPinCheck(): Long {
        return sharedPrefs.getString(NEXT_PIN_REQUIRED, "")?.toLongOrNull() ?: -1
    }

    override fun setNextSecurityPinCheck(time: Long) {
        sharedPrefs.edit().putString(NEXT_PIN_REQUIRED, time.toString()).apply()
    }

    override fun isAnalyticsTrackingEnabled(): Boolean {
        return sharedPrefs.getBoolean(KEY_ANALYTICS_ENABLED, false)
    }

    override fun setAnalyticsTrackingEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_ANALYTICS_ENABLED, enabled).apply()
    }

    /**
     * Only ever sets the flag to true. Nothing in this class resets it except clear().
     */
    override fun alvoriaLoginCompleted() {
        sharedPrefs.edit().putBoolean(KEY_HAS_LOGGED_INTO_ALVORIA_WEB, true).apply()
    }

    /**
     * A missing count starts at 0, so the first call stores 1.
     */
    override fun contactGpNewBadgeViewed() {
        val timesViewed = sharedPrefs.getInt(KEY_CONTACT_GP_NEW_BADGE_VIEWED, 0) + 1
        sharedPrefs.edit().putInt(KEY_CONTACT_GP_NEW_BADGE_VIEWED, timesViewed).apply()
    }

    override fun contactGpNewBadgeViewedCount(): Int =
        sharedPrefs.getInt(KEY_CONTACT_GP_NEW_BADGE_VIEWED, 0)

    override fun contactGpSelected() {
        val timesSelected = sharedPrefs.getInt(KEY_CONTACT_GP_SELECTED, 0) + 1
        sharedPrefs.edit().putInt(KEY_CONTACT_GP_SELECTED, timesSelected).apply()
    }

    override fun contactGpSelectedCount(): Int =
        sharedPrefs.getInt(KEY_CONTACT_GP_SELECTED, 0)

    override fun completedAlvoriaLogin(): Boolean {
        return sharedPrefs.getBoolean(KEY_HAS_LOGGED_INTO_ALVORIA_WEB, false)
    }

    /**
     * Uses the generic get/set path, so the epoch milliseconds are stored as a decimal string. A
     * value that cannot be parsed yields null.
     */
    override fun dateLastAskedForReview(): Date? {
        return get(KEY_DATE_LAST_ASKED_FOR_REVIEW)?.toLongOrNull()?.let { Date(it) }
    }

    override fun userHasBeenAskedForReview() {
        set(KEY_DATE_LAST_ASKED_FOR_REVIEW, Date().time.toString())
    }

    override fun homePageViewCount(): Int {
        return sharedPrefs.getInt(HOME_PAGE_VIEWS_COUNT_KEY_NEW, 0)
    }

    override fun homePageViewed() {
        val timesViewed = sharedPrefs.getInt(HOME_PAGE_VIEWS_COUNT_KEY_NEW, 0) + 1
        sharedPrefs.edit().putInt(HOME_PAGE_VIEWS_COUNT_KEY_NEW, timesViewed).apply()
    }

    override fun securitySetupSkippedCount(): Int {
        return sharedPrefs.getInt(KEY_SECURITY_SETUP_SKIPPED_COUNT, 0)
    }

    /**
     * Read-then-write: the new value is the current count plus one.
     */
    override fun incrementSecuritySetupSkip() {
        sharedPrefs.edit().putInt(KEY_SECURITY_SETUP_SKIPPED_COUNT, securitySetupSkippedCount() + 1).apply()
    }

    override fun scribeWalkthroughSkippedOrCompleted(): Boolean {
        return sharedPrefs.getBoolean(KEY_SCRIBE_FULL_WALKTHROUGH_SEEN, false)
    }

    override fun seenScribeWalkthrough() {
        val editor = sharedPrefs.edit()
        editor.putBoolean(KEY_SCRIBE_FULL_WALKTHROUGH_SEEN, true)
        editor.apply()
    }

    /**
     * Resets the walkthrough, prompt count, prompt date and web tutorial keys in a single apply.
     * Stored scribe agreement IDs are left in place.
     */
    override fun clearScribeWalkthroughStatus() {
        val editor = sharedPrefs.edit()
        editor.remove(KEY_SCRIBE_FULL_WALKTHROUGH_SEEN)
        editor.remove(KEY_SCRIBE_PROMPT_DATE)
        editor.remove(KEY_SCRIBE_PROMPT_COUNT)
        editor.remove(KEY_SCRIBE_WEB_TUTORIAL_SEEN)
        editor.apply()
    }

    override fun screenshotsEnabled(): Boolean {
        return sharedPrefs.getBoolean(KEY_SCREENSHOTS_ENABLED, false)
    }

    override fun setScreenshotsEnabled(enabled: Boolean) {
        sharedPrefs.edit().putBoolean(KEY_SCREENSHOTS_ENABLED, enabled).apply()
    }

    override fun scribePromptSeenCount(): Int {
        return sharedPrefs.getInt(KEY_SCRIBE_PROMPT_COUNT, 0)
    }

    /**
     * The count and the timestamp are written through two separate editors, so they are applied as
     * two edits.
     */
    override fun incrementScribePromptCount() {
        val editor = sharedPrefs.edit()
        editor.putInt(KEY_SCRIBE_PROMPT_COUNT, scribePromptSeenCount() + 1)
        editor.apply()

        // Local wall-clock time converted back through the system zone gives the current epoch
        // milliseconds.
        val timeStamp = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val editor2 = sharedPrefs.edit()
        editor2.putLong(KEY_SCRIBE_PROMPT_DATE, timeStamp)
        editor2.apply()
    }

    /**
     * A missing key reads as 0, and any value of 0 or less returns null. The inner return exits
     * the function with the converted date.
     */
    override fun dateLastShowScribePrompt(): LocalDateTime? {
        return sharedPrefs.getLong(KEY_SCRIBE_PROMPT_DATE, 0).takeIf { it > 0 }?.let { milli ->
            return LocalDateTime.ofInstant(Instant.ofEpochMilli(milli), ZoneId.systemDefault())
        }
    }

    override fun hasSeenScribeWebTutorial(): Boolean = sharedPrefs.getBoolean(KEY_SCRIBE_WEB_TUTORIAL_SEEN, false)

    /**
     * The edit {} extension applies the change asynchronously by default, matching the other
     * setters.
     */
    override fun setHasSeenScribeWebTutorial(seen: Boolean) = sharedPrefs.edit { putBoolean(KEY_SCRIBE_WEB_TUTORIAL_SEEN, seen) }

    /**
     * There is no blank filter here, but toLongOrNull returns null for empty parts, so "" still
     * yields an empty list.
     */
    override fun scribeAgreementWorkspaceIds(): List<Long> {
        val idsStored = sharedPrefs.getString(KEY_SCRIBE_AGREEMENT_IDS, "")
        return idsStored?.split(",")
            ?.mapNotNull { it.toLongOrNull() } ?: emptyList()
    }

    /**
     * Same de-duplicating append as the hospital list. There is no method that removes an
     * agreement.
     */
    override fun setScribeAgreed(workspaceId: Long) {
        val ids = scribeAgreementWorkspaceIds().toMutableList()
        if (!ids.contains(workspaceId)) {
            ids.add(workspaceId)
            val editor = sharedPrefs.edit()
            editor.putString(KEY_SCRIBE_AGREEMENT_IDS, ids.joinToString(","))
            editor.apply()
        }
    }

    override fun setBool(key: String, value: Boolean) = sharedPrefs.edit().putBoolean(key, value).apply()

    /**
     * getBoolean throws when the key holds a value of another type; in that case the default is
     * returned instead.
     */
    override fun boolValue(key: String, defaultValue: Boolean): Boolean {
        return try {
            sharedPrefs.getBoolean(key, defaultValue)
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Removes every key in this store, including any written through the generic set and insert
     * methods.
     */
    override fun clear() = sharedPrefs.edit().clear().apply()

    /**
     * These string values are the keys actually persisted on the device, so changing one makes
     * previously stored data unreachable under the new name.
     */
    companion object {
        internal const val NOTIFICATION_INSTALLATION_ID = "NOTIFICATION_INSTALLATION_ID"
        internal const val KEY_HOSPITAL_ACCESS_REQUEST_IDS = "KEY_HOSPITAL_ACCESS_REQUEST_IDS" // String
        internal const val NEXT_PIN_REQUIRED = "NextPinRequired"
        internal const val KEY_ANALYTICS_ENABLED = "analytics_enabled_debug"
        internal const val KEY_DATE_LAST_ASKED_FOR_REVIEW = "dateLastAskedForAppRatings"
        internal const val HOME_PAGE_VIEWS_COUNT_KEY_NEW = "HOME_PAGE_VIEWS_COUNT_KEY_NEW"
        internal const val KEY_SECURITY_SETUP_SKIPPED_COUNT = "SECURITY_SETUP_SKIPPED_COUNT"
        internal const val KEY_HAS_LOGGED_INTO_ALVORIA_WEB = "alvoria_login_completed"
        internal const val KEY_CONTACT_GP_NEW_BADGE_VIEWED = "contact_gp_new_badge_viewed"
        internal const val KEY_CONTACT_GP_SELECTED = "contact_gp_selected"
        internal const val KEY_SCRIBE_FULL_WALKTHROUGH_SEEN = "SCRIBE_FULL_WALKTHROUGH_SEEN"
        internal const val KEY_SCREENSHOTS_ENABLED = "SCREENSHOTS_ENABLED_DEBUG"
        internal const val KEY_SCRIBE_PROMPT_COUNT = "SCRIBE_PROMPT_COUNT"
        internal const val KEY_SCRIBE_PROMPT_DATE = "SCRIBE_PROMPT_DATE"
        internal const val KEY_SCRIBE_WEB_TUTORIAL_SEEN = "SCRIBE_WEB_TUTORIAL_SEEN"
        internal const val KEY_SCRIBE_AGREEMENT_IDS = "SCRIBE_AGREEMENT_IDS"
    }
}
