/*
 * Calls the repository's fetch-and-cache for the given hospital and returns its Result without
 * change.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository

class UpdateEmailsUseCase(
    private val emailRepository: EmailRepository,
) {
    suspend operator fun invoke(hospitalId: Long): Result<List<Email>> =
        emailRepository.fetchAndCacheEmails(hospitalId = hospitalId)
}
