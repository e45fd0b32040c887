/*
 * Builds the compose-search URL for the logged-in user's active workspace, like
 * MessageGpUrlUseCase but without the composeVariant query.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.repository.BuildRepository

class PatientMessageUrlUseCase(
    private val buildRepository: BuildRepository,
    private val userRepository: UserRepository,
) {
    operator fun invoke(): String {
        val baseUrl = buildRepository.alvoriaBaseUrl()
        val user = userRepository.loggedInUser()
        val workspaceId = user?.activeWorkspace?.id

        // A null user or workspace passes through orZero; id 42 gives w/42/compose/search.
        val path = "w/${workspaceId.orZero()}/compose/search"

        // Nothing is inserted between baseUrl and path, so baseUrl must end with a slash.
        return "$baseUrl$path"
    }
}
