package com.alvoria.analytics_domain.model.analytics

// Analytic events tracked by the app, each with an event name, a schema version and an error flag.
sealed class Analytic : TrackableEvent {

    data class SignUpPageViewed(
        override val name: String = "AccountSignUp Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : Analytic()

    data class SettingsOptionSelected(
        override val name: String = "NavigationAccount MenuItem Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: String,
    ) : Analytic() {
        /**
         * The option is reported under "optionSelected", not under its field name.
         */
        override fun properties() = mapOf("optionSelected" to option)
    }

    /**
     * Unlike the other events, hasError has no default here, so every caller must state it
     * explicitly.
     */
    data class SetSecurityPinConfirm(
        override val name: String = "AccountSecurityPinSetUp Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean,
    ) : Analytic()

    data class SecurityPinSetUp(
        override val name: String = "AccountSecurityPinSetUpSuccess Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
        val canSkip: Boolean,
        val flow: Flow,
    ) : Analytic() {
        /**
         * The key, not the constant name, is what properties() sends as "flow", so constants can
         * be renamed without changing tracked data, but editing a key changes the reported value.
         */
        enum class Flow(val key: String) {
            MODAL("fromModal"),
            PIN_RESET("manualPinReset"),
            FAILED_ATTEMPTS("unlockAttempt"),
            SETTINGS("settings"),
        }

        /**
         * Booleans are sent as they are and flow as its key string.
         */
        override fun properties() = mapOf(
            "onboarding" to onboarding,
            "canSkip" to canSkip,
            "flow" to flow.key,
        )
    }

    data class SecuritySetUpPromptViewed(
        override val name: String = "AccountSecurityPinModal Component View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
        val canSkip: Boolean,
    ) : Analytic() {
        override fun properties() = mapOf(
            "onboarding" to onboarding,
            "canSkip" to canSkip,
        )
    }

    data class SecurityPinSetUpSelected(
        override val name: String = "AccountSecurityPinStart Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : Analytic()

    data class SecurityPinSetUpSkipped(
        override val name: String = "AccountSecurityPinCancel Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : Analytic()
}
