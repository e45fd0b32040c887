/*
 * Serves the admin dashboard's counts and lists for one hospital by forwarding each call, with the
 * same hospital id, to one of three access-domain repositories: access requests, invites or users.
 * Counts come back as LiveData for the caller to observe. The list calls return the delegate's
 * Result unchanged, carrying either the items or the failure. The class keeps no state of its own,
 * so call order does not matter here.
 */
package com.alvoria.admin_data.repository

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.access_domain.repository.AccessRequestRepository
import com.alvoria.access_domain.repository.HospitalInviteRepository
import com.alvoria.access_domain.repository.HospitalUserRepository
import com.alvoria.admin_domain.repository.AdminDashboardRepository

class AdminDashboardRepositoryImpl(
    private val accessRequestRepository: AccessRequestRepository,
    private val inviteRepository: HospitalInviteRepository,
    private val userRepository: HospitalUserRepository,
) : AdminDashboardRepository {
    override suspend fun accessRequestCount(hospitalId: Long): LiveData<Int> =
        accessRequestRepository.accessRequestCount(hospitalId)

    override suspend fun updateAccessRequests(hospitalId: Long): Result<List<HospitalAccessRequest>> =
        accessRequestRepository.updateAccessRequests(hospitalId)

    override suspend fun invitesCount(hospitalId: Long): LiveData<Int> =
        inviteRepository.inviteCount(hospitalId)

    /**
     * This forwards to updateInvites rather than a plain read, and users below pairs with
     * updateUsers in the same way.
     */
    override suspend fun invites(hospitalId: Long): Result<List<HospitalUserInvite>> =
        inviteRepository.updateInvites(hospitalId)

    override suspend fun usersCount(hospitalId: Long): LiveData<Int> =
        userRepository.userCount(hospitalId)

    override suspend fun users(hospitalId: Long): Result<List<HospitalUser>> =
        userRepository.updateUsers(hospitalId)
}
