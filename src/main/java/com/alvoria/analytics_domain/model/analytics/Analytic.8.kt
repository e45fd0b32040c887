package com.alvoria.analytics_domain.model.analytics

/**
 * Each subclass fixes its event name and version as defaults; changing a default changes the event
 * it is recorded as.
 */
sealed class Analytic : TrackableEvent {

    data class Welcome(
        override val name: String = "Welcome Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class WorkspaceCreated(
        override val name: String = "WorkspaceCreate Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val withDescription: Boolean,
        val isRecommended: Boolean,
        val isExample: Boolean,
        val errorReason: String? = null
    ) : Analytic() {

        override fun properties(): Map<String, Any> {
            val map = mutableMapOf<String, Any>(
                "withDescription" to withDescription,
                "isRecommended" to isRecommended,
                "isExample" to isExample
            )
            // The map only takes non-null values, so errorReason is added just when it is set; a
            // null reason leaves the key out entirely.
            errorReason?.let { map.put("errorReason", it) }
            return map
        }
    }

    data class WorkspaceSelected(
        override val name: String = "WorkspaceJoinConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isRecommended: Boolean
    ) : Analytic() {

        override fun properties(): Map<String, Any> {
            return mapOf("isRecommended" to isRecommended)
        }
    }

    data class WorkspaceSelectViewed(
        override val name: String = "WorkspaceJoin Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class WalkthroughOpened(
        override val name: String = "WalkthroughModal Component Load App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val feature: WalkthroughCompleted.Feature,
        val onboarding: Boolean
    ) : Analytic() {

        /**
         * The feature is sent under the key "productOrigin" as feature.key, so renaming the
         * property does not change what is tracked.
         */
        override fun properties(): Map<String, Any> =
            mapOf("productOrigin" to feature.key, "onboarding" to onboarding)
    }

}
