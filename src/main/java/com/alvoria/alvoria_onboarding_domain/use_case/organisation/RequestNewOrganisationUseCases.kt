/*
 * Wraps the single new-organisation request use case in a holder.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

data class RequestNewOrganisationUseCases(
    val requestNewOrganisation: RequestNewOrganisationUseCase
)
