/*
 * Callers pass the email first, but the repository receives the hospital id first, then the email.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.user_domain.repository.HospitalRepository

class SendInviteUseCase constructor(private val repository: HospitalRepository) {
    suspend operator fun invoke(email: String, hospitalId: Long) = repository.sendInvite(hospitalId, email)
}
