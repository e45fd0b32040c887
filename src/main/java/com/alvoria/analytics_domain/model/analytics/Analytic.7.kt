package com.alvoria.analytics_domain.model.analytics

/**
 * Sealed, so every Analytic subtype is declared in this file and a `when` over Analytic can be
 * exhaustive.
 */
sealed class Analytic : TrackableEvent {

    data class TwoFactorAuthCodeSend(
        override val name: String = "AccountSecurityMessageSend Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isRegisterFlow: Boolean
    ) : Analytic() {
        /**
         * Only the two-factor events add "sourceType" = "Mobile"; the other events here omit it.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "isRegisterFlow" to isRegisterFlow,
                "sourceType" to "Mobile"
            )
        }
    }

    data class TwoFactorAuthResult(
        override val name: String = "AccountSecurityCodeConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isRegisterFlow: Boolean,
        val isRemembered: Boolean,
        val method: TwoFactorResultMethod
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf(
                "isRegisterFlow" to isRegisterFlow,
                "method" to method.key,
                "isRemembered" to isRemembered,
                "sourceType" to "Mobile"
            )
        }

        /**
         * The reported value is `key`, not the constant name, so constants can be renamed without
         * changing it.
         */
        enum class TwoFactorResultMethod(val key: String) {
            MOBILE("mobile"),
            EMAIL("email"),
            /**
             * TOTP reports "OneTimePassword", not a lowercase form like the other two keys.
             */
            TOTP("OneTimePassword")
        }
    }

    /**
     * Overrides no properties(), so whatever TrackableEvent supplies by default is used.
     */
    data class TermsOfUseAgreed(
        override val name: String = "AccountUsePolicyAccept Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class WalkthroughCompleted(
        override val name: String = "WalkthroughModal Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val feature: Feature,
        val onboarding: Boolean
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf(
                "productOrigin" to feature.key,
                "onboarding" to onboarding
            )
        }

        enum class Feature(val key: String) {
            PATIENT_MESSAGE("PatientMessage"),
            GP_MESSAGE("ClinicianMessage");
        }
    }

    data class TabBarOptionSelected(
        override val name: String = "NavigationBottomMenu Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: String
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf(
                "optionSelected" to option
            )
        }
    }

    /**
     * Uses DirectoryViewed.DirectoryType, so both events report the same directoryType keys.
     */
    data class SwitchedDirectory(
        override val name: String = "DirectorySelect Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val directoryHospitalId: Long,
        val directoryType: DirectoryViewed.DirectoryType
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf(
                "directoryHospitalId" to directoryHospitalId,
                "directoryType" to directoryType.key
            )
        }
    }

}
