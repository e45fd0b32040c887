/*
 * Returns the login URL for an email, built entirely by the build repository.
 */
package com.alvoria.nhs_auth_domain.use_case

import com.alvoria.core_domain.domain.repository.BuildRepository

class NhsUrlUseCase(
    private val buildRepository: BuildRepository
) {

    operator fun invoke(
        email: String
    ): String =
        buildRepository.nhsLoginUrl(email)
}
