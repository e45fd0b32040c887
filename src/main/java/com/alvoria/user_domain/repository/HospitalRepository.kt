/*
 * Declares hospital and workspace operations: a LiveData list of favourite workspaces, plus
 * suspending calls that fetch hospitals, check and request access, and send invites, each
 * returning a Kotlin Result so callers get failure as a value.
 */
package com.alvoria.user_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.model.hospital.HospitalUserStatuses
import com.alvoria.user_domain.model.hospital.HospitalWorkspace
import com.alvoria.user_domain.model.hospital.Workspace

interface HospitalRepository {
    /**
     * Not suspending: observers receive the current list and any later changes the implementation
     * posts.
     */
    fun favouriteWorkspacesLive(): LiveData<List<Workspace>>

    suspend fun fetchAndCacheFavouriteHospitals(userId: Long): Result<List<FavouriteHospital>>

    suspend fun checkAccessToHospital(hospitalId: Long): Result<Boolean>

    suspend fun fetchAllHospitals(): Result<List<HospitalWorkspace>>

    suspend fun fetchHospitalAdmin(hospitalId: Long): Result<Hospital>

    suspend fun fetchHospitalUserStatuses(userId: Long): Result<HospitalUserStatuses>

    /**
     * Takes the whole Hospital plus a link id string, while the other calls take only ids.
     */
    suspend fun requestAccess(hospital: Hospital, dynamicLinkId: String): Result<Any>

    suspend fun sendInvite(hospitalId: Long, email: String): Result<Any>
}
