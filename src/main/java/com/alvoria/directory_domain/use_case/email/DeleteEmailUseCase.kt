/*
 * Deletes one email from a hospital's directory, passing both ids by name to the repository and
 * returning whatever it returns.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.email_domain.repository.EmailRepository

class DeleteEmailUseCase internal constructor(private val emailRepository: EmailRepository) {
    suspend operator fun invoke(hospitalId: Long, emailId: Long) =
        emailRepository.deleteEmail(
            emailId = emailId,
            hospitalId = hospitalId
        )
}
