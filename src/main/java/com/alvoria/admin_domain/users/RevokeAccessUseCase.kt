/*
 * Passes user and hospital ids straight to HospitalUserRepository.revokeAccess, returning its
 * Result as is.
 */
package com.alvoria.admin_domain.users

import com.alvoria.access_domain.repository.HospitalUserRepository

class RevokeAccessUseCase(private val repository: HospitalUserRepository) {
    suspend operator fun invoke(userId: Long, hospitalId: Long): Result<Any?> =
        repository.revokeAccess(userId, hospitalId)
}
