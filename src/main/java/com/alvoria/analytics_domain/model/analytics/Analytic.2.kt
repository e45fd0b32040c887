package com.alvoria.analytics_domain.model.analytics

/**
 * name and version are constructor properties with defaults, so they take part in data class
 * equality and copy().
 */
sealed class Analytic : TrackableEvent {
    data class DeletedDirectoryEntry(
        override val name: String = "DirectoryContactIncorrect Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val contactType: DirectoryContactCallMade.DirectoryContactType,
        val directoryHospitalId: Long,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType,
    ) : Analytic() {
        /**
         * Enum fields are sent as their key strings, not constant names. These map keys are the
         * reported property names.
         */
        override fun properties(): Map<String, Any> =
            mapOf(
                "directoryContactType" to contactType.key,
                "directoryHospitalId" to directoryHospitalId,
                "organisationNationalCode" to odsCode,
                "directoryType" to directoryType.key,
            )
    }

    data class BiometricsSetupCompleteViewed(
        override val name: String = "AccountSecurityBiometricSetUpSuccess Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
        val canSkip: Boolean,
        val flow: SecurityPinSetUp.Flow,
    ) : Analytic() {
        override fun properties(): Map<String, Any> =
            mapOf(
                "onboarding" to onboarding,
                "canSkip" to canSkip,
                "flow" to flow.key,
            )
    }

    data class BiometricsSkippedFromSplash(
        override val name: String = "AccountSecurityBiometricCancel Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : Analytic()

    /**
     * hasError has no default here, unlike the other events, so every caller must pass it
     * explicitly.
     */
    data class ConfirmSecurityPinConfirm(
        override val name: String = "AccountSecurityPinSetUpConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean,
    ) : Analytic()

    data class DeepLinkSelected(
        override val name: String = "DeepLink Clicked App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val type: Type,
        val redirected: Boolean = false,
    ) : Analytic() {
        /**
         * Only the key string is reported, under "route", so constants can be renamed freely but
         * editing a key changes the recorded value; for example, INBOX is sent as
         * "PatientMessaging".
         */
        enum class Type(val key: String) {
            EMAIL_CONFIRMATION("EmailConfirmation"),
            INBOX("PatientMessaging"),
            CLINICAL("ClinicianMessaging"),
            SCRIBE("AmbientScribe"),
            UNKNOWN("Unknown"),
        }

        override fun properties(): Map<String, Any> =
            mapOf(
                "route" to type.key,
                "redirected" to redirected,
            )
    }
}
