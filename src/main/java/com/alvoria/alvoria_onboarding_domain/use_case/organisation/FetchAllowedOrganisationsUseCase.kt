/*
 * Exposes the organisation repository's allowed-organisations lookup as an invokable use case,
 * returning its Result unchanged, failures included.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository

class FetchAllowedOrganisationsUseCase(
    private val repository: OrganisationRepository
) {
    suspend operator fun invoke(): Result<List<AllowedOrganisation>> =
        repository.allowedOrganisations()
}
