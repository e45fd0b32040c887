package com.alvoria.analytics_domain.model.analytics

/**
 * Each event carries its own default name, version and error flag, and builds its reported
 * properties in properties().
 */
sealed class Analytic : TrackableEvent {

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

        /**
         * Enums are reported by their key string, not the constant name, and odsCode is sent as
         * "organisationNationalCode".
         */
        override fun properties(): Map<String, Any> = mapOf(
            "directoryContactType" to contactType.key,
            "directoryHospitalId" to directoryHospitalId,
            "organisationNationalCode" to odsCode,
            "directoryType" to directoryType.key,
            "appOrigin" to origin.key,
        )

        /**
         * Only the key strings reach analytics, so renaming a constant is harmless but changing a
         * key alters reported values.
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
         * Keys do not always match constant names: RECENT is reported as "Recents".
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
        override val hasError: Boolean = true,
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
         * This is separate from the call event's Origin and allows only Directory and Recents.
         */
        enum class Origin(val key: String) {
            DIRECTORY("Directory"),
            RECENT("Recents")
        }
    }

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
     * Reuses the call event's contact types and DirectoryViewed.DirectoryType so both events
     * report the same keys.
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
}
