/*
 * Returns the repository's LiveData of cached emails for one hospital, adding no logic of its own.
 */
package com.alvoria.directory_domain.use_case.email

import androidx.lifecycle.LiveData
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository

class CachedEmailsUseCase internal constructor(private val emailRepository: EmailRepository) {
    operator fun invoke(hospitalId: Long): LiveData<List<Email>> =
        emailRepository.cachedEmailsLive(hospitalId)
}
