/*
 * Maps each of the two push-notification permission experiments to a readable experiment key and a
 * snake_case feature flag key, which the experiment models use as defaults.
 */
package com.alvoria.analytics_domain.model.experiment

enum class FeatureExperimentKeys {
    NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS,
    NOTIFICATION_PERMISSION_PROMPT_NEW_USERS;

    val experimentKey: String get() = when(this) {
        NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS -> "Push Notification Permissions Existing Users"
        NOTIFICATION_PERMISSION_PROMPT_NEW_USERS -> "Push Notification Permissions New Users"
    }

    /**
     * Other experiments refer to this flag key when listing mutual exclusions.
     */
    val featureFlagKey: String get() = when(this) {
        NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS -> "push_notification_permissions_existing_users"
        NOTIFICATION_PERMISSION_PROMPT_NEW_USERS -> "push_notification_permissions_new_users"
    }
}
