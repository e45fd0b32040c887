/*
 * Defines a closed set of analytics events as immutable data classes, each overriding a name, a
 * version and an error flag, and optionally a properties() map of extra fields. The sealed base
 * returns an empty map, so events without extra fields report nothing beyond those three values,
 * while events with fields override properties() to map them to key strings that often differ from
 * the Kotlin property names. Several events reuse enums nested in other events
 * (DirectoryViewed.DirectoryType, DirectoryContactCallMade.DirectoryContactType,
 * SecurityPinSetUp.Flow, WalkthroughCompleted.Feature), so editing one enum's keys changes the
 * reported values of every event that uses it. The classes hold no shared state and need no call
 * order.
 */
package com.alvoria.analytics_domain.model.analytics

/**
 * Being sealed, every subclass is declared right here, so a when expression over Analytic can be
 * exhaustive without an else branch.
 */
sealed class Analytic : TrackableEvent {

    /**
     * Default for events with no extra fields; subclasses that carry data must override it, or
     * their fields are never reported.
     */
    override fun properties(): Map<String, Any> = mapOf()

    data class BiometricsEnabledFromSplash(
        override val name: String = "AccountSecurityBiometricStart Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    /**
     * Both booleans have no default, so every caller must state onboarding and canSkip; they are
     * reported under keys with the same names.
     */
    data class BiometricSplashViewed(
        override val name: String = "AccountSecurityBiometricSetUp Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
        val canSkip: Boolean
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "onboarding" to onboarding,
            "canSkip" to canSkip
        )
    }

    /**
     * The build number goes out as "previousAppBuildNumber", not as the field name; for example,
     * previousVersion "2.3" and previousBuildNumber "45" yield {previousVersion=2.3,
     * previousAppBuildNumber=45}.
     */
    data class AppUpdated(
        override val name: String = "MobileApplication Update App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val previousVersion: String,
        val previousBuildNumber: String
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "previousVersion" to previousVersion,
            "previousAppBuildNumber" to previousBuildNumber
        )
    }

    /**
     * As in AppUpdated, buildNumber is renamed, here to "appBuildNumber", while appVersion keeps
     * its own name as its key.
     */
    data class AppInstalled(
        override val name: String = "MobileApplication Install App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val appVersion: String,
        val buildNumber: String
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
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

    /**
     * attempts is reported as "countAttempt"; isBiometrics and isPin are independent flags, and
     * nothing here stops both from being true or both false.
     */
    data class AppUnlocked(
        override val name: String = "MobileApplication Unlock App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isBiometrics: Boolean,
        val isPin: Boolean,
        val attempts: Int
    ) : Analytic() {
        override fun properties(): Map<String, Any> = mapOf(
            "isBiometrics" to isBiometrics,
            "isPin" to isPin,
            "countAttempt" to attempts
        )
    }

    /**
     * Emits enum keys rather than enum names, and sends odsCode as "organisationNationalCode"; for
     * example, PHONE with GP gives directoryContactType "PhoneNumber" and directoryType "GP".
     */
    data class DeletedDirectoryEntry(
        override val name: String = "DirectoryContactIncorrect Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val contactType: DirectoryContactCallMade.DirectoryContactType,
        val directoryHospitalId: Long,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType,
    ) : Analytic() {
        override fun properties(): Map<String, Any> =
            mapOf(
                "directoryContactType" to contactType.key,
                "directoryHospitalId" to directoryHospitalId,
                "organisationNationalCode" to odsCode,
                "directoryType" to directoryType.key,
            )
    }

    /**
     * flow reuses SecurityPinSetUp.Flow, so its reported value is one of that enum's keys, such as
     * "fromModal" for MODAL.
     */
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
     * Unlike most events, hasError has no default here, so each construction must pass it
     * explicitly.
     */
    data class ConfirmSecurityPinConfirm(
        override val name: String = "AccountSecurityPinSetUpConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean,
    ) : Analytic()

    /**
     * redirected defaults to false, and the type is sent under the key "route" rather than "type".
     */
    data class DeepLinkSelected(
        override val name: String = "DeepLink Clicked App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val type: Type,
        val redirected: Boolean = false,
    ) : Analytic() {
        /**
         * Constant names and keys differ: INBOX sends "PatientMessaging" and CLINICAL sends
         * "ClinicianMessaging". Renaming a constant leaves the reported value unchanged, but
         * editing a key string changes it.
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

    /**
     * The only directory event that reports both the contact type and the screen the call came
     * from; properties() produces five entries.
     */
    data class DirectoryContactCallMade(
        override val name: String = "DirectoryContactCall Button Click App ",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val contactType: DirectoryContactType,
        val directoryHospitalId: Long,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType,
        val origin: Origin,
    ) : Analytic() {

        override fun properties(): Map<String, Any> = mapOf(
            "directoryContactType" to contactType.key,
            "directoryHospitalId" to directoryHospitalId,
            "organisationNationalCode" to odsCode,
            "directoryType" to directoryType.key,
            "appOrigin" to origin.key,
        )

        /**
         * Also used by DeletedDirectoryEntry, DirectoryEntryEdited and NewDirectoryEntryCreated,
         * so changing a key here changes the values those four events report.
         */
        enum class DirectoryContactType(val key: String) {
            PUBLIC("Public"),
            NON_PUBLIC("NonPublic"),
            EXTENSION("Extension"),
            EMAIL("Email"),
            BLEEP("Bleep"),
            PHONE("PhoneNumber")
        }

        /**
         * The key for RECENT is the plural "Recents", and DirectoryEmailSent.Origin uses the same
         * spelling.
         */
        enum class Origin(val key: String) {
            DIRECTORY("Directory"),
            RECENT("Recents"),
            QUICK_DIAL("QuickDial"),
            FAVOURITES("Favourites"),
        }
    }

    data class DirectoryEmailSent(
        override val name: String = "DirectoryContactEmail Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val directoryHospitalId: Long,
        val odsCode: String,
        val origin: Origin
    ) : Analytic() {

        override fun properties(): Map<String, Any> = mapOf(
            "directoryHospitalId" to directoryHospitalId,
            "organisationNationalCode" to odsCode,
            "appOrigin" to origin.key
        )

        /**
         * A separate, narrower type than DirectoryContactCallMade.Origin, so the two cannot be
         * swapped; email events can only be reported as coming from the directory or from recents.
         */
        enum class Origin(val key: String) {
            DIRECTORY("Directory"),
            RECENT("Recents")
        }
    }

    /**
     * Reports only the organisation code and directory type; no hospital id is included, unlike
     * the contact events.
     */
    data class DirectoryEntryDetailsViewed(
        override val name: String = "DirectoryContactDetail Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType
    ) : Analytic() {

        override fun properties(): Map<String, Any> = mapOf(
            "organisationNationalCode" to odsCode,
            "directoryType" to directoryType.key
        )
    }

    /**
     * Produces the same four keys as NewDirectoryEntryCreated and DeletedDirectoryEntry; only the
     * event name tells the three apart.
     */
    data class DirectoryEntryEdited(
        override val name: String = "DirectoryContactEdit Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val contactType: DirectoryContactCallMade.DirectoryContactType,
        val directoryHospitalId: Long,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType
    ) : Analytic() {

        override fun properties(): Map<String, Any> = mapOf(
            "directoryContactType" to contactType.key,
            "directoryHospitalId" to directoryHospitalId,
            "organisationNationalCode" to odsCode,
            "directoryType" to directoryType.key
        )
    }

    data class HomePageViewed(
        override val name: String = "Homepage Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false
    ) : Analytic()

    /**
     * The single property is passed through under its own name.
     */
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

    /**
     * flow has no default, so every logout must say how it happened.
     */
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
         * PIN_RESET uses the key "manualPinReset", the same string as
         * SecurityPinSetUp.Flow.PIN_RESET, although the two enums are separate types.
         */
        enum class Flow(val key: String) {
            MANUAL("manual"),
            FORCED("forced"),
            PIN_RESET("manualPinReset")
        }
    }

    /**
     * scribeEnabled defaults to null, which means the scribe flag is left out of the event
     * entirely rather than sent as false.
     */
    data class HomePageOptionSelected(
        override val name: String = "NavigationMenu Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: String,
        val scribeEnabled: Boolean? = null
    ) : Analytic() {
        /**
         * A mutable map is used because a Map<String, Any> value cannot be null; the scribe entry
         * is added only when set. For example, option "Inbox" with null yields one entry, and with
         * true it yields two, adding hasScribeEnabled=true.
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

        /**
         * Keys identify the entry screen: LOGIN reports "AccountLogin" and SIGNUP reports
         * "AccountSignup".
         */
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
         * The hospital id is sent as "directoryHospitalId", the same key that the contact events
         * use for their own id fields.
         */
        override fun properties(): Map<String, Any> = mapOf(
            "directoryType" to directoryType.key,
            "directoryHospitalId" to hospitalId
        )

        /**
         * Nested here but shared by most directory events, which all report it as "directoryType"
         * using these keys.
         */
        enum class DirectoryType(val key: String) {
            GP("GP"),
            HOSPITAL("Hospital")
        }
    }

    data class NewDirectoryEntryCreated(
        override val name: String = "DirectoryContactSave Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val contactType: DirectoryContactCallMade.DirectoryContactType,
        val directoryHospitalId: Long,
        val odsCode: String,
        val directoryType: DirectoryViewed.DirectoryType
    ) : Analytic() {

        /**
         * Same payload shape as DirectoryEntryEdited, written as a block body instead of an
         * expression body.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "directoryContactType" to contactType.key,
                "directoryHospitalId" to directoryHospitalId,
                "organisationNationalCode" to odsCode,
                "directoryType" to directoryType.key
            )
        }
    }

    data class OrganisationSelectViewed(
        override val name: String = "AccountOrganisation Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf("onboarding" to onboarding)
        }
    }

    data class OrganisationSelected(
        override val name: String = "AccountOrganisationJoin Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,

        val isRecommended: Boolean,
        val onboarding: Boolean,

        ) : Analytic() {
        /**
         * Reports whether the chosen organisation was recommended, and whether the choice happened
         * during onboarding.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "isRecommended" to isRecommended,
                "onboarding" to onboarding
            )
        }
    }

    data class RequestNewOrganisation(
        override val name: String = "AccountOrganisationSetUp Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : Analytic()

    data class ResetSecurityPinClicked(
        override val name: String = "AccountSecurityPinReset Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val flow: SecurityPinSetUp.Flow
    ) : Analytic() {
        override fun properties(): Map<String, Any> {
            return mapOf("flow" to flow.key)
        }
    }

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
         * The inferred return type is Map<String, String>, which still satisfies the Map<String,
         * Any> override because Map values are covariant.
         */
        override fun properties() = mapOf("optionSelected" to option)
    }

    /**
     * As with ConfirmSecurityPinConfirm, hasError has no default, so callers must supply it.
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
         * These keys are reported by this event, by BiometricsSetupCompleteViewed and by
         * ResetSecurityPinClicked; FAILED_ATTEMPTS, for example, goes out as "unlockAttempt".
         */
        enum class Flow(val key: String) {
            MODAL("fromModal"),
            PIN_RESET("manualPinReset"),
            FAILED_ATTEMPTS("unlockAttempt"),
            SETTINGS("settings"),
        }

        /**
         * The mixed Boolean and String values give an inferred Map<String, Any>, which matches the
         * base signature.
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

    data class TwoFactorAuthCodeSend(
        override val name: String = "AccountSecurityMessageSend Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isRegisterFlow: Boolean
    ) : Analytic() {
        /**
         * sourceType is the fixed string "Mobile" for every instance; it does not come from any
         * field.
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
        /**
         * Reports four entries, including the same fixed "Mobile" sourceType as
         * TwoFactorAuthCodeSend, with method given by its enum key.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "isRegisterFlow" to isRegisterFlow,
                "method" to method.key,
                "isRemembered" to isRemembered,
                "sourceType" to "Mobile"
            )
        }

        /**
         * TOTP is reported as "OneTimePassword", while the other two keys are lowercase forms of
         * their names.
         */
        enum class TwoFactorResultMethod(val key: String) {
            MOBILE("mobile"),
            EMAIL("email"),
            TOTP("OneTimePassword")
        }
    }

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
        /**
         * The feature is sent under "productOrigin", not under a key named after the field.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "productOrigin" to feature.key,
                "onboarding" to onboarding
            )
        }

        /**
         * Also used by WalkthroughOpened, so both walkthrough events report the same productOrigin
         * values, such as "ClinicianMessage" for GP_MESSAGE.
         */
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

    data class SwitchedDirectory(
        override val name: String = "DirectorySelect Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val directoryHospitalId: Long,
        val directoryType: DirectoryViewed.DirectoryType
    ) : Analytic() {
        /**
         * Reports the directory the user switched to, using the same keys as DirectoryViewed.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "directoryHospitalId" to directoryHospitalId,
                "directoryType" to directoryType.key
            )
        }
    }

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

        /**
         * Starts with three fixed entries; the map stays mutable so that an optional entry can be
         * appended afterwards.
         */
        override fun properties(): Map<String, Any> {
            val map = mutableMapOf<String, Any>(
                "withDescription" to withDescription,
                "isRecommended" to isRecommended,
                "isExample" to isExample
            )
            // Added only when errorReason is non-null. Nothing links it to hasError, so the flag
            // and the reason are set independently by the caller.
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

        /**
         * A single flag is reported; unlike OrganisationSelected, there is no onboarding entry.
         */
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
         * Mirrors WalkthroughCompleted's keys exactly, so the opened and completed events for one
         * walkthrough can be matched by productOrigin and onboarding.
         */
        override fun properties(): Map<String, Any> =
            mapOf("productOrigin" to feature.key, "onboarding" to onboarding)
    }
}
