package com.alvoria.admin_domain.invites

import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.access_domain.repository.HospitalInviteRepository

/**
 * UseCase class to encapsulate the logic of updating the list of invites.
 */
class Invites(private val repository: HospitalInviteRepository) {
    /**
     * Calls updateInvites for the hospital and returns that call's Result holding the invite list.
     */
    suspend operator fun invoke(hospitalId: Long): Result<List<HospitalUserInvite>> =
        repository.updateInvites(hospitalId)
}
