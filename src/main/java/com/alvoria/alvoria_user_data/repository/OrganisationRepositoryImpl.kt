/*
 * Wraps the organisation API calls in Result values instead of throwing. Each method calls one
 * endpoint and, for the list calls, maps each body item with toOrganisation. It returns success
 * only when the HTTP status is successful and, for list calls, a list was produced. Other
 * responses become a failure built by NetworkResponseHelper.exception, and any exception thrown
 * during the call is returned as a failure. Only allowedOrganisations logs its failures.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_data.mapper.toOrganisation
import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.dto.request.alvoria.register.ReqNewOrganisation
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaOrganisationApi
import com.alvoria.core_networking.util.NetworkResponseHelper

class OrganisationRepositoryImpl(
    private val api: AlvoriaOrganisationApi,
    private val log: Logger,
) : OrganisationRepository {

    override suspend fun allowedOrganisations(): Result<List<AllowedOrganisation>> {
        return try {
            val response = api.allowedOrganisations()
            // mapNotNull drops items that toOrganisation turns into null, so a body of three items
            // with one unmappable gives a list of two; a null body leaves organisations null.
            val organisations = response.body()?.mapNotNull { it.toOrganisation() }
            // Both checks are needed: a successful status with a null body still ends as a
            // failure.
            if (response.isSuccessful && organisations != null) {
                Result.success(organisations)
            } else {
                log.exception("Fetch allowed organisations failed " + response.code())
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            // The caught exception is not passed to the logger, only this fixed message.
            log.exception("Fetch allowed organisations crashed")
            Result.failure(e)
        }
    }

    override suspend fun requestNewOrganisation(
        name: String,
        postcode: String,
        type: String,
        reason: String,
    ): Result<Unit> {
        return try {
            val requestDto = ReqNewOrganisation(
                organisationName = name,
                organisationPostCode = postcode,
                organisationType = type,
                reasonForAccess = reason,
            )
            val response = api.requestNewOrganisation(requestDto)
            if (response.isSuccessful) {
                // The body is never read; success carries only Unit.
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun searchOrganisations(
        search: String,
        page: Int,
        limit: Int
    ): Result<List<AllowedOrganisation>> {
        return try {
            // Passes limit before page, the reverse of this method's parameter order.
            val response = api.nhsTrusts(search, limit, page)
            // The list is read from the body's nhsOrganisations field, so either a null body or a
            // null field gives a failure.
            val organisations = response.body()?.nhsOrganisations?.mapNotNull { it.toOrganisation() }
            if (response.isSuccessful && organisations != null) {
                Result.success(organisations)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
