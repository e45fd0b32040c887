/*
 * Declares suspend operations for a hospital's users: a refresh that returns a Result-wrapped
 * list, LiveData count and list views, and promote or revoke calls that take the user id before
 * the hospital id.
 */
package com.alvoria.access_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalUser

interface HospitalUserRepository {
    suspend fun updateUsers(hospitalId: Long): Result<List<HospitalUser>>

    suspend fun userCount(hospitalId: Long): LiveData<Int>

    suspend fun users(hospitalId: Long): LiveData<List<HospitalUser>>

    suspend fun promoteToAdmin(userId: Long, hospitalId: Long): Result<Any>

    suspend fun revokeAccess(userId: Long, hospitalId: Long): Result<Any>
}
