/*
 * Sends a new-organisation request to the organisation repository and returns its result
 * unchanged.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.repository.OrganisationRepository

class RequestNewOrganisationUseCase(
    private val organisationRepository: OrganisationRepository
) {
    suspend operator fun invoke(
        name: String,
        postcode: String,
        type: String,
        reason: String
    ) = organisationRepository.requestNewOrganisation(
        name = name,
        postcode = postcode,
        type = type,
        reason = reason
    )
}
