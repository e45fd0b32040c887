/*
 * Returns the workspace repository's list of specialities exactly as the repository reports it,
 * with no mapping, caching or analytics added.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository

class FetchSpecialitiesUseCase(private val repository: WorkspaceRepository) {
    suspend operator fun invoke(): Result<List<Speciality>> = repository.specialities()
}
