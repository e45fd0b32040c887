/*
 * Forwards odsCode to the user repository's join call and returns whatever that call returns.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.repository.UserRepository

class JoinOrganisationUseCase(
    private val repository: UserRepository
) {
    suspend operator fun invoke(odsCode: String) =
        repository.joinOrganisation(odsCode)
}
