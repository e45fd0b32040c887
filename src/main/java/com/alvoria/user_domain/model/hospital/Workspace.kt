/*
 * Groups a user's favourite hospital with an optional organisation and an optional administered
 * organisation, and offers a shared placeholder value built from zeroed, blank, false or null
 * fields.
 */
package com.alvoria.user_domain.model.hospital

data class Workspace(
    val hospital: FavouriteHospital,
    val organisation: Organisation?,
    val adminedOrganisation: AdminedOrganisation?,
) {
    companion object {
        /**
         * Empty fills both nullable properties with blank instances rather than null, so code
         * reading organisation or adminedOrganisation from this single shared value gets non-null
         * objects.
         */
        val Empty = Workspace(
            hospital = FavouriteHospital(
                0,
                "",
                "",
                null,
                0,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                false,
                null,
                null,
                null,
                false,
                false,
            ),
            organisation = Organisation(
                id = "",
                name = "",
                ods = "",
                lockingNumbersEnabled = false,
                directoryMonitoringEnabled = false,
            ),
            adminedOrganisation = AdminedOrganisation(
                "", ""
            )
        )
    }
}
