/*
 * Declares per-user flags for nine walkthroughs, each with a seen setter and a shown getter. It
 * also has a raw-key delete, and suspending calls that fetch the features as a string map and push
 * updates. The companion's constants are the string keys for those flags.
 */
package com.alvoria.user_domain.repository

interface UserFeaturesRepository {
    fun seenWorkspaceWalkthrough()

    fun workspaceWalkthroughShown(): Boolean

    fun hospitalContextWalkthroughShown(): Boolean

    fun inboxWalkthroughShown(): Boolean

    fun seenInboxWalkthrough()

    fun directoryWalkthroughShown(): Boolean

    fun seenDirectoryWalkthrough()

    fun seenContactGpWalkthrough()

    fun contactGpWalkthroughShown(): Boolean

    fun messageGpWalkthroughShown(): Boolean

    fun seenMessageGpWalkthrough()

    fun messagePatientWalkthroughShown(): Boolean

    fun seenMessagePatientWalkthrough()

    fun seenHospitalContextWalkthrough()

    fun seenScribeHomeWalkthrough()

    fun scribeHomeWalkthroughShown(): Boolean

    /**
     * Unlike every other seen setter, this one takes a completed argument.
     */
    fun seenScribeFullWalkthrough(completed: Boolean)

    fun scribeFullWalkthroughShown(): Boolean

    /**
     * Takes any key string, so callers can pass one of the companion constants.
     */
    fun deleteBoolFeature(key: String)

    /**
     * Wraps the features in a Result as string-to-string pairs, while updateUserFeatures reports
     * nothing back.
     */
    suspend fun fetchUserFeatures(): Result<Map<String, String>>

    suspend fun updateUserFeatures()

    companion object {
        const val ALVORIA_WORKSPACE_WALKTHROUGH = "alvoria_workspace_walkthrough_seen_9.4.0"
        const val HOSPITAL_CONTEXT_WALKTHROUGH = "hospital_context_walkthrough_seen_9.4.0"
        const val INBOX_WALKTHROUGH = "home_inbox_walkthrough_seen_9.8.0"
        const val DIRECTORY_WALKTHROUGH = "home_directory_walkthrough_seen_9.8.0"
        const val CONTACT_GP_WALKTHROUGH = "home_walkthrough_gp_contacts_seen_9.2.0"
        const val MESSAGE_GP_WALKTHROUGH = "message_gp_walkthrough_seen_9.10.0"
        const val MESSAGE_PATIENT_WALKTHROUGH = "message_patient_walkthrough_seen_9.10.0"
        const val SCRIBE_HOME_WALKTHROUGH = "home_scribe_walkthrough_seen_10.0.0"
        const val SCRIBE_FULL_WALKTHROUGH = "scribe_intended_use_accepted_v1"
        // Lists six of the nine key constants. MESSAGE_PATIENT_WALKTHROUGH and both scribe keys
        // are not included.
        val ALL_KEYS = listOf(
            CONTACT_GP_WALKTHROUGH,
            HOSPITAL_CONTEXT_WALKTHROUGH,
            ALVORIA_WORKSPACE_WALKTHROUGH,
            DIRECTORY_WALKTHROUGH,
            INBOX_WALKTHROUGH,
            MESSAGE_GP_WALKTHROUGH,
        )
    }
}
