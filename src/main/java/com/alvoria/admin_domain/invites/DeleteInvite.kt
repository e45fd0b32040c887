package com.alvoria.admin_domain.invites

import com.alvoria.access_domain.repository.HospitalInviteRepository

/**
 * UseCase class to encapsulate the logic of deleting an invite.
 */
class DeleteInvite(private val repository: HospitalInviteRepository) {
    /**
     * Passes the repository's Result through unchanged; this class adds no handling of its own.
     */
    suspend operator fun invoke(hospitalId: Long, inviteId: Long): Result<Any> =
        repository.deleteInvite(hospitalId, inviteId)
}
