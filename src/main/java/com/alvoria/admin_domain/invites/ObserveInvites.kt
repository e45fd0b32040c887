package com.alvoria.admin_domain.invites

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.access_domain.repository.HospitalInviteRepository

/**
 * UseCase class to encapsulate the logic of getting access to the invites.
 */
class ObserveInvites(private val repository: HospitalInviteRepository) {
    /**
     * Suspends only to obtain the LiveData; invite values then arrive to its observers, not as a
     * return value.
     */
    suspend operator fun invoke(hospitalId: Long): LiveData<List<HospitalUserInvite>> =
        repository.invites(hospitalId)
}
