package com.alvoria.analytics_domain.model.analytics

/**
 * Sealed, so every Analytic event is declared in this file and a when over Analytic can be
 * exhaustive.
 */
sealed class Analytic : TrackableEvent {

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
         * Map keys are the reported property names, independent of the Kotlin fields: odsCode is
         * sent as "organisationNationalCode". The two enum fields are sent as their key values,
         * not their constant names.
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
        override fun properties(): Map<String, Any> {
            return mapOf(
                "isRecommended" to isRecommended,
                "onboarding" to onboarding
            )
        }
    }

    /**
     * Adds no fields and does not override properties().
     */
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
        /**
         * The flow is sent as flow.key, not its constant name.
         */
        override fun properties(): Map<String, Any> {
            return mapOf("flow" to flow.key)
        }
    }
}
