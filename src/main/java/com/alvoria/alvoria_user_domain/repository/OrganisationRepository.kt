/*
 * Declares organisation lookups and requests for new organisations, each suspending and wrapping
 * its outcome in a Result.
 */
package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation

interface OrganisationRepository {

    suspend fun allowedOrganisations(): Result<List<AllowedOrganisation>>

    /**
     * Takes a free-text search plus page and limit, so matches come back in slices rather than all
     * at once.
     */
    suspend fun searchOrganisations(search: String, page: Int, limit: Int): Result<List<AllowedOrganisation>>

    suspend fun requestNewOrganisation(name: String, postcode: String, type: String, reason: String): Result<Unit>
}
