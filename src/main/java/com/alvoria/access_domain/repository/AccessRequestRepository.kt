/*
 * Declares suspend operations for a hospital's access requests: a refresh that returns a
 * Result-wrapped list, LiveData views of the count and the list, and accept or reject actions.
 */
package com.alvoria.access_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalAccessRequest

interface AccessRequestRepository {
    suspend fun updateAccessRequests(hospitalId: Long): Result<List<HospitalAccessRequest>>

    suspend fun accessRequestCount(hospitalId: Long): LiveData<Int>

    suspend fun accessRequests(hospitalId: Long): LiveData<List<HospitalAccessRequest>>

    suspend fun acceptRequest(hospitalId: Long, email: String): Result<Any>

    suspend fun rejectRequest(hospitalId: Long, requestId: Long): Result<Any>
}
