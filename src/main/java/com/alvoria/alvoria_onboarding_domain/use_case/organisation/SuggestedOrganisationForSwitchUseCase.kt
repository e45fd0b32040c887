/*
 * Maps the logged-in user's organisations, in their order, into AllowedOrganisation entries
 * offered for switching.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.repository.UserRepository

class SuggestedOrganisationForSwitchUseCase(
    private val repository: UserRepository
) {
    /**
     * With no logged-in user or no organisations, orEmpty yields an empty list; odsCode becomes
     * nationalCode.
     */
    operator fun invoke(): List<AllowedOrganisation> =
        repository
            .loggedInUser()
            ?.organisations
            ?.map { organisation ->
                AllowedOrganisation(
                    nationalCode = organisation.odsCode,
                    name = organisation.name,
                    workspacesEnabled = organisation.workspacesEnabled
                )
            }.orEmpty()
}
