/*
 * Declares per-hospital loads of users, access requests and invites, each wrapped in Result, plus
 * a count of each for observers.
 */
package com.alvoria.admin_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.access_domain.model.HospitalUserInvite

interface AdminDashboardRepository {
    suspend fun users(hospitalId: Long): Result<List<HospitalUser>>
    suspend fun updateAccessRequests(hospitalId: Long): Result<List<HospitalAccessRequest>>
    suspend fun invites(hospitalId: Long): Result<List<HospitalUserInvite>>

    /**
     * Counts are LiveData, so callers observe them instead of getting a single Result snapshot.
     */
    suspend fun usersCount(hospitalId: Long): LiveData<Int>
    suspend fun invitesCount(hospitalId: Long): LiveData<Int>
    suspend fun accessRequestCount(hospitalId: Long): LiveData<Int>
}
