/*
 * Checks a proposed name and email against the hospital's cached emails.
 * DirectoryEntryValidator.matchEmail does the comparison, and its exact and partial matches are
 * returned unchanged.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.directory_domain.model.EmailEntryMatchResult
import com.alvoria.directory_domain.util.DirectoryEntryValidator
import com.alvoria.email_domain.repository.EmailRepository

class EditEmailDuplicateValidationUseCase internal constructor(
    private val emailRepository: EmailRepository,
) {
    suspend operator fun invoke(
        name: String,
        email: String,
        hospitalId: Long,
    ): EmailEntryMatchResult {
        val cachedEmails = emailRepository.cachedEmails(
            hospitalId = hospitalId
        )
        return DirectoryEntryValidator.matchEmail(name, email, cachedEmails)
    }
}
