/*
 * Defines the push-notification permission experiments for new and existing users as
 * FeatureExperiment implementations, each holding the variant it was assigned. Their experiment
 * and flag keys default from FeatureExperimentKeys, and each names the other's flag key as
 * mutually exclusive. isVariant checks a lowercase variant name string against the held enum
 * value.
 */
package com.alvoria.analytics_domain.model.experiment.notification

import com.alvoria.analytics_domain.model.experiment.FeatureExperiment
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentKeys.NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentKeys.NOTIFICATION_PERMISSION_PROMPT_NEW_USERS

sealed class PushNotificationPermissionExperiments : FeatureExperiment {
    data class NewUsers(
        override val experimentKey: String = NOTIFICATION_PERMISSION_PROMPT_NEW_USERS.experimentKey,
        override val flagKey: String = NOTIFICATION_PERMISSION_PROMPT_NEW_USERS.featureFlagKey,
        val variant: Variant
    ) : PushNotificationPermissionExperiments() {
        enum class Variant {
            HOME,
            ONBOARDING,
            DIRECTORY,
        }
        /**
         * Lists only the existing-users flag key as excluded.
         */
        override fun mutuallyExclusiveExperiments() = listOf(
            NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS.featureFlagKey
        )

        /**
         * Matching is exact and case-sensitive: "home" with Variant.HOME gives true, while "Home"
         * or an unknown name gives false.
         */
        override fun isVariant(variantName: String) = when (variantName) {
            "home" -> variant == Variant.HOME
            "directory" -> variant == Variant.DIRECTORY
            "onboarding" -> variant == Variant.ONBOARDING
            else -> false
        }
    }

    data class ExistingUsers(
        override val experimentKey: String = NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS.experimentKey,
        override val flagKey: String = NOTIFICATION_PERMISSION_PROMPT_EXISTING_USERS.featureFlagKey,
        val variant: Variant
    ) : PushNotificationPermissionExperiments() {
        enum class Variant {
            HOME,
            DIRECTORY
        }

        override fun mutuallyExclusiveExperiments() = listOf(
            NOTIFICATION_PERMISSION_PROMPT_NEW_USERS.featureFlagKey
        )

        /**
         * Only two names are recognised here; "onboarding" falls to else and gives false, although
         * the new-users experiment has that variant.
         */
        override fun isVariant(variantName: String) = when (variantName) {
            "home" -> variant == Variant.HOME
            "directory" -> variant == Variant.DIRECTORY
            else -> false
        }
    }
}
