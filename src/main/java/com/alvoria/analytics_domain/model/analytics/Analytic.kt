package com.alvoria.analytics_domain.model.analytics

/**
 * Each event's name string is its default, so instances created without arguments always report
 * the same name, version and hasError.
 */
sealed class Analytic : TrackableEvent {

    /**
     * Events without extra fields send an empty property map. Only subclasses that override this
     * add keys.
     */
    override fun properties(): Map<String, Any?> = mapOf()

    data class BiometricsEnabledFromSplash(
        override val name: String = "AccountSecurityBiometricStart Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class BiometricSplashViewed(
        override val name: String = "AccountSecurityBiometricSetUp Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
        val canSkip: Boolean
    ) : Analytic() {
        override fun properties(): Map<String, Any?> = mapOf(
            "onboarding" to onboarding,
            "canSkip" to canSkip
        )
    }

    data class AppUpdated(
        override val name: String = "MobileApplication Update App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val previousVersion: String,
        val previousBuildNumber: String
    ) : Analytic() {
        /**
         * The map keys are the reported property names, not the Kotlin field names. Here
         * previousBuildNumber goes out as "previousAppBuildNumber", so renaming the field changes
         * nothing downstream.
         */
        override fun properties(): Map<String, Any?> = mapOf(
            "previousVersion" to previousVersion,
            "previousAppBuildNumber" to previousBuildNumber
        )
    }

    data class AppInstalled(
        override val name: String = "MobileApplication Install App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val appVersion: String,
        val buildNumber: String
    ) : Analytic() {
        /**
         * The build number is keyed "appBuildNumber", matching the AppUpdated key style rather
         * than the field name.
         */
        override fun properties(): Map<String, Any?> = mapOf(
            "appVersion" to appVersion,
            "appBuildNumber" to buildNumber
        )
    }

    data class AppOpened(
        override val name: String = "MobileApplication Open App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class AppClosed(
        override val name: String = "MobileApplication Close App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class AppUnlocked(
        override val name: String = "MobileApplication Unlock App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isBiometrics: Boolean,
        val isPin: Boolean,
        val attempts: Int
    ) : Analytic() {
        /**
         * The attempts count is sent under "countAttempt". Changing that key breaks continuity
         * with data already reported under it.
         */
        override fun properties(): Map<String, Any?> = mapOf(
            "isBiometrics" to isBiometrics,
            "isPin" to isPin,
            "countAttempt" to attempts
        )
    }

}
