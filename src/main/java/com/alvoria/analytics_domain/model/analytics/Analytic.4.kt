package com.alvoria.analytics_domain.model.analytics

/**
 * Each event fixes its tracked name and version as defaults, and hasError defaults to false.
 * Because the class is sealed, a `when` over Analytic can be exhaustive.
 */
sealed class Analytic : TrackableEvent {

    data class HomePageViewed(
        override val name: String = "Homepage Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class LoginPageViewed(
        override val name: String = "AccountLogIn Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isSingleSignOn: Boolean
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "isSingleSignOn" to isSingleSignOn
        )
    }

    data class LoginConfirmButtonClicked(
        override val name: String = "AccountLogInConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    data class LoggedOut(
        override val name: String = "Account LogOut App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val flow: Flow
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "flow" to flow.key
        )

        /**
         * The tracked value is key, not the constant name, so renaming a constant leaves the
         * recorded value unchanged. PIN_RESET is sent as "manualPinReset".
         */
        enum class Flow(val key: String) {
            MANUAL("manual"),
            FORCED("forced"),
            PIN_RESET("manualPinReset")
        }
    }

    data class HomePageOptionSelected(
        override val name: String = "NavigationMenu Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: String,
        val scribeEnabled: Boolean? = null
    ) : Analytic() {
        /**
         * The "hasScribeEnabled" key is added only when scribeEnabled is non-null, because the map
         * cannot hold null values. A null leaves the key out rather than sending false.
         */
        override fun properties(): Map<String, Any> =
            mutableMapOf<String, Any>("optionSelected" to option).apply {
                scribeEnabled?.let {
                    this["hasScribeEnabled"] = it
                }
            }
    }

    data class EmailFormViewed(
        override val name: String = "AccountUser Form View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: Origin
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "appOrigin" to origin.key
        )

        enum class Origin(val key: String) {
            LOGIN("AccountLogin"),
            SIGNUP("AccountSignup")
        }
    }

    data class DirectoryViewed(
        override val name: String = "Directory Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val directoryType: DirectoryType,
        val hospitalId: Long
    ) : Analytic() {
        /**
         * hospitalId is sent as a Long under the key "directoryHospitalId".
         */
        override fun properties(): Map<String, Any> = mapOf(
            "directoryType" to directoryType.key,
            "directoryHospitalId" to hospitalId
        )

        enum class DirectoryType(val key: String) {
            GP("GP"),
            HOSPITAL("Hospital")
        }
    }
}
