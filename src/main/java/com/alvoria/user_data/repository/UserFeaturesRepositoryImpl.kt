/*
 * Keeps the user's feature flags and walkthrough-seen markers in local preferences and mirrors
 * them to a remote features endpoint. fetchUserFeatures pulls the server's string map and can only
 * raise local booleans listed in UserFeaturesRepository.ALL_KEYS to true. Each "seen" method
 * writes its local flag first and then starts a background save of that one key as the string
 * "true", so a read straight afterwards sees the local value whatever the network does.
 * deleteBoolFeature is the only path here that writes false, both locally and remotely.
 */
package com.alvoria.user_data.repository

import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.dto.request.user.ReqUserFeatures
import com.alvoria.core_networking.endpoints.UserFeaturesApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.user_domain.repository.UserFeaturesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserFeaturesRepositoryImpl(
    private val userPreferences: UserPreferences,
    private val api: UserFeaturesApi
) : UserFeaturesRepository {

    /**
     * The Result is dropped, so a failed fetch is not reported to callers of this method.
     */
    override suspend fun updateUserFeatures() {
        fetchUserFeatures()
    }

    override suspend fun fetchUserFeatures(): Result<Map<String, String>> {
        // A throw from the call itself returns failure at once, before any status or body is
        // inspected.
        val response = try {
            api.userFeatures()
        } catch (e: Exception) {
            return Result.failure<Map<String, String>>(e)
        }
        return try {
            // A null body becomes an empty map, and an empty map counts as failure even on a
            // successful status, so a server reply of {} leaves every local flag untouched.
            val userCapabilities =
                response.body() ?: emptyMap()
            if (!response.isSuccessful || userCapabilities.isEmpty()) {
                Result.failure(NetworkResponseHelper.exception(response))
            } else {
                // Server flags only ever switch local flags on, never off
                UserFeaturesRepository.ALL_KEYS.forEach { key ->
                    if (!userPreferences.boolValue(
                            key,
                            false
                        ) && userCapabilities[key] == "true"
                    ) {
                        // Example: local false and server "true" gives true, while local true and
                        // server "false" stays true. The match is an exact string compare, so
                        // "TRUE" does not switch a flag on.
                        userPreferences.setBool(key, true)
                    }
                }
                // The whole server map is returned, including keys outside ALL_KEYS.
                Result.success(userCapabilities)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun contactGpWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "home_walkthrough_gp_contacts_seen_9.2.0",
            false
        )
    }

    /**
     * Each of these walkthrough-seen methods follows the same order: a synchronous local write,
     * then a save that is not awaited.
     */
    override fun seenContactGpWalkthrough() {
        userPreferences.setBool(
            "home_walkthrough_gp_contacts_seen_9.2.0",
            true
        )
        saveFeature("home_walkthrough_gp_contacts_seen_9.2.0", "true")
    }

    override fun hospitalContextWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "hospital_context_walkthrough_seen_9.4.0",
            false
        )
    }

    override fun seenHospitalContextWalkthrough() {
        userPreferences.setBool(
            "hospital_context_walkthrough_seen_9.4.0",
            true
        )
        saveFeature("hospital_context_walkthrough_seen_9.4.0", "true")
    }

    override fun workspaceWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "alvoria_workspace_walkthrough_seen_9.4.0",
            false
        )
    }

    override fun seenWorkspaceWalkthrough() {
        userPreferences.setBool(
            "alvoria_workspace_walkthrough_seen_9.4.0",
            true
        )
        saveFeature("alvoria_workspace_walkthrough_seen_9.4.0", "true")
    }

    override fun directoryWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "home_directory_walkthrough_seen_9.8.0",
            false
        )
    }

    override fun seenDirectoryWalkthrough() {
        userPreferences.setBool("home_directory_walkthrough_seen_9.8.0", true)
        saveFeature("home_directory_walkthrough_seen_9.8.0", "true")
    }

    override fun inboxWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "home_inbox_walkthrough_seen_9.8.0",
            false
        )
    }

    override fun seenInboxWalkthrough() {
        userPreferences.setBool("home_inbox_walkthrough_seen_9.8.0", true)
        saveFeature("home_inbox_walkthrough_seen_9.8.0", "true")
    }

    override fun messageGpWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "message_gp_walkthrough_seen_9.10.0",
            false
        )
    }

    override fun seenMessageGpWalkthrough() {
        userPreferences.setBool("message_gp_walkthrough_seen_9.10.0", true)
        saveFeature("message_gp_walkthrough_seen_9.10.0", "true")
    }

    override fun messagePatientWalkthroughShown(): Boolean {
        return userPreferences.boolValue(
            "message_patient_walkthrough_seen_9.10.0",
            false
        )
    }

    override fun seenMessagePatientWalkthrough() {
        userPreferences.setBool("message_patient_walkthrough_seen_9.10.0", true)
        saveFeature("message_patient_walkthrough_seen_9.10.0", "true")
    }

    override fun seenScribeFullWalkthrough(completed: Boolean) {
        // The walkthrough is recorded as seen whether or not it was completed. Only completion
        // sets and syncs the intended-use acceptance key.
        userPreferences.seenScribeWalkthrough()
        if (completed) {
            userPreferences.setBool("scribe_intended_use_accepted_v1", true)
            saveFeature("scribe_intended_use_accepted_v1", "true")
        }
    }

    override fun scribeFullWalkthroughShown(): Boolean {
        // Either source is enough, so a walkthrough that was skipped also reads as shown.
        return userPreferences.boolValue(
            "scribe_intended_use_accepted_v1",
            false
        ) || userPreferences.scribeWalkthroughSkippedOrCompleted()
    }

    override fun scribeHomeWalkthroughShown(): Boolean {
        return userPreferences.boolValue("home_scribe_walkthrough_seen_10.0.0", false)
    }

    override fun seenScribeHomeWalkthrough() {
        userPreferences.setBool("home_scribe_walkthrough_seen_10.0.0", true)
        saveFeature("home_scribe_walkthrough_seen_10.0.0", "true")
    }

    override fun deleteBoolFeature(key: String) {
        // The local value changes at once. If the remote write does not land and the server still
        // reports "true", the next fetchUserFeatures switches a key listed in ALL_KEYS back to
        // true.
        userPreferences.setBool(key, false)
        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.saveUserFeatures(ReqUserFeatures(mapOf(key to "false")))
            } catch (ignored: Exception) {}
        }
    }

    /**
     * The save is launched on GlobalScope, so it is not cancelled with the caller. Exceptions are
     * swallowed without retry, so the caller never learns whether the server stored the value.
     */
    private fun saveFeature(key: String, value: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                api.saveUserFeatures(ReqUserFeatures(mapOf(key to value)))
            } catch (ignored: Exception) {}
        }
    }
}
