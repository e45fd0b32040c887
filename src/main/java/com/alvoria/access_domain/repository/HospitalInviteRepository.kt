/*
 * Declares suspend operations for a hospital's user invites: a refresh that returns a
 * Result-wrapped list, LiveData views of the count and the list, and deletion by invite id.
 */
package com.alvoria.access_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalUserInvite

interface HospitalInviteRepository {
    suspend fun updateInvites(hospitalId: Long): Result<List<HospitalUserInvite>>

    suspend fun inviteCount(hospitalId: Long): LiveData<Int>

    suspend fun invites(hospitalId: Long): LiveData<List<HospitalUserInvite>>

    suspend fun deleteInvite(hospitalId: Long, inviteId: Long): Result<Any>
}
