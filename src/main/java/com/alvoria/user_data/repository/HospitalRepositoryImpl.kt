/*
 * Keeps hospital data in step between the hospital and organisation APIs and the local
 * favourite-hospital and organisation DAOs. For favourite hospitals, pages are followed through
 * NEXT link headers, and the hospitals and their organisations are cached together.
 * Access-requested flags are cleared for hospitals the user's statuses mark readable. The full
 * hospital list is paged by page number and is returned without caching. Single-hospital checks
 * cache the hospital and its organisation. An access request stores a local placeholder and
 * records the hospital in user preferences. Every suspend method turns thrown exceptions into
 * Result.failure instead of propagating them.
 */
package com.alvoria.user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.dto.headers.PaginationLinkHeaders
import com.alvoria.core_networking.dto.headers.PaginationLinkPosition
import com.alvoria.core_networking.dto.request.access.ReqSendInvite
import com.alvoria.core_networking.dto.request.access.ReqSendInviteEmail
import com.alvoria.core_networking.endpoints.HospitalApi
import com.alvoria.core_networking.endpoints.OrganisationApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.hospital.FavouriteHospitalDao
import com.alvoria.core_storage.dao.hospital.OrganisationDao
import com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity
import com.alvoria.core_storage.entity.hospital.OrganisationEntity
import com.alvoria.user_data.mapper.toEntity
import com.alvoria.user_data.mapper.toFavouriteHospitalEntity
import com.alvoria.user_data.mapper.toHospital
import com.alvoria.user_data.mapper.toStatuses
import com.alvoria.user_data.mapper.toWorkspace
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.model.hospital.HospitalPermissions
import com.alvoria.user_domain.model.hospital.HospitalUserStatuses
import com.alvoria.user_domain.model.hospital.HospitalWorkspace
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.repository.HospitalRepository

class HospitalRepositoryImpl(
    private val dao: FavouriteHospitalDao,
    private val organisationDao: OrganisationDao,
    private val api: HospitalApi,
    private val organisationApi: OrganisationApi,
    private val userPreferences: UserPreferences,
) : HospitalRepository {
    /**
     * The first request asks for page 1 with size 50, and later requests use the NEXT URL from the
     * previous response. The loop stops only when a response carries no NEXT link. A failed page
     * therefore does not end paging by itself.
     */
    override suspend fun fetchAndCacheFavouriteHospitals(userId: Long): Result<List<FavouriteHospital>> {
        return try {
            val entities = mutableListOf<FavouriteHospitalEntity>()
            val organisations = mutableListOf<OrganisationEntity>()
            var successfulFetch = true
            var nextUrl: String? = null

            do {
                // On the first pass nextUrl is null, so the Elvis branch makes the userId-based
                // request.
                val response = nextUrl?.let { api.favouriteHospitals(it) }
                    ?: api.favouriteHospitals(userId, 1, 50)

                val headers = PaginationLinkHeaders(response.headers()).links
                nextUrl = headers[PaginationLinkPosition.NEXT]

                response.body()?.data
                    ?.let { rspHospitals ->
                        entities.addAll(rspHospitals.map { it.toEntity() })
                        // Hospitals without an organisation are skipped. So are organisations
                        // whose toEntity yields null.
                        organisations.addAll(rspHospitals.mapNotNull { it.organisation }.mapNotNull { it.toEntity() })
                    }
                // Data from the body is kept even when the response is unsuccessful. The failure
                // is only remembered here, and it later decides how the cache is written.
                if (!response.isSuccessful) {
                    successfulFetch = false
                }
            } while (nextUrl != null)

            // If the fetch failed and no hospitals were returned then report the failure
            if (!successfulFetch && entities.isEmpty()) {
                // Failure is reported only when nothing at all was gathered. A partial failure
                // still continues and caches whatever pages arrived.
                return Result.failure(Exception())
            }

            // Clear the access requested flag for hospitals the user can now read
            fetchHospitalUserStatuses(userId).getOrNull()?.let { statuses ->
                val grantedHospitalIds = dao.accessRequestedHospitalIds()
                    .filter { statuses.readableIds.contains(it) }
                    .distinct()
                // If the status request fails, getOrNull gives null and no flags are cleared. The
                // sync still goes on.
                if (grantedHospitalIds.isNotEmpty()) {
                    dao.removeAccessRequested(grantedHospitalIds)
                }
            }

            // The flag is reset on every fetched entity before it is written to the DAO.
            entities.forEach { it.inviteRequested = false }

            // If the fetch failed to collect all the pages then do NOT delete the hospitals that were not collected
            if (successfulFetch) {
                // Every page was fetched, so the cache is replaced, and rows missing from this
                // result are removed.
                dao.insertAndDeleteMissing(entities)
                organisationDao.insertAndDeleteMissing(organisations)
            } else {
                // Some pages failed, so only an insert is done, and previously cached hospitals
                // outside the fetched pages stay.
                dao.insert(*entities.toTypedArray())
                organisationDao.insert(*organisations.toTypedArray())
            }
            // The success value holds the hospitals fetched in this call, not the whole cache.
            return Result.success(entities.map { it.toHospital() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun favouriteWorkspacesLive(): LiveData<List<Workspace>> =
        dao.favouriteHospitalsLive().map { entity ->
            entity.map { it.toWorkspace() }
        }

    /**
     * Pages of 1000 are read until a page comes back shorter than the page size. With 2500
     * hospitals, pages 1 and 2 are full, page 3 has 500, and the loop stops. With exactly 2000,
     * page 3 is requested, returns 0, and the loop stops. An unsuccessful or unmappable page also
     * ends the loop. The hospitals gathered so far are still returned as success.
     */
    override suspend fun fetchAllHospitals(): Result<List<HospitalWorkspace>> {
        val hospitals = mutableListOf<HospitalWorkspace>()
        val pageSize = 1000
        return try {
            var pageNumber = 1
            do {
                val response = api.hospitals(pageNumber, pageSize, teamspaces = true)
                val pageHospitals = response.body()?.data?.hospitals
                    ?.map { it.toWorkspace() }

                pageNumber = if (response.isSuccessful && pageHospitals != null) {
                    hospitals.addAll(pageHospitals)
                    if (pageHospitals.size >= pageSize) {
                        pageNumber + 1
                    } else {
                        -1 // There are no more pages
                    }
                } else {
                    -1
                }
            } while (pageNumber > 0)

            Result.success(hospitals)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Success needs both a successful response and a body that maps to statuses. Otherwise the
     * helper builds the error from the response.
     */
    override suspend fun fetchHospitalUserStatuses(userId: Long): Result<HospitalUserStatuses> = try {
        val response = api.hospitalUserStatuses(userId)

        val hospitalUserStatuses = response.body()?.data?.toStatuses()

        if (response.isSuccessful && hospitalUserStatuses != null) {
            Result.success(hospitalUserStatuses)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun requestAccess(
        hospital: Hospital,
        dynamicLinkId: String,
    ): Result<Any> {
        return try {
            // The dynamicLinkId is sent to the API as the uuid parameter.
            val response = api.requestAccess(hospitalId = hospital.id, uuid = dynamicLinkId)

            if (!response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }

            // After the server accepts the request, the hospital is cached as access-requested
            // with all three permissions false. fetchAndCacheFavouriteHospitals clears this flag
            // once statuses show the hospital readable.
            dao.insert(
                hospital.toFavouriteHospitalEntity(
                    accessRequested = true,
                    permissions = HospitalPermissions(false, false, false),
                ),
            )
            // This runs only after the DAO insert succeeds. An exception there skips the
            // preference update.
            userPreferences.setRequestedAccessToHospital(hospital.id)
            return Result.success("")
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * An unsuccessful or unmappable hospital response gives success(false), not a failure. Only
     * thrown exceptions give failure. That includes one from the organisation request, even though
     * the hospital was already inserted by then.
     */
    override suspend fun checkAccessToHospital(hospitalId: Long): Result<Boolean> =
        try {
            val response = api.hospital(hospitalId)

            val hospitalEntity = response.body()?.data?.toEntity()

            if (response.isSuccessful && hospitalEntity != null) {
                dao.insert(hospitalEntity)

                // A null or blank organisation id skips the organisation request. A failed
                // organisation response is ignored and the result stays true.
                hospitalEntity.organisationId?.let { organisationId ->
                    if (organisationId.isNotBlank()) {
                        val organisationResponse = organisationApi.organisation(organisationId)
                        val organisationEntity = organisationResponse.body()?.data?.toEntity()
                        if (organisationResponse.isSuccessful && organisationEntity != null) {
                            organisationDao.insert(organisationEntity)
                        }
                    }
                }
                Result.success(true)
            } else {
                Result.success(false)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * This uses the same endpoint as checkAccessToHospital but writes nothing to the DAOs.
     */
    override suspend fun fetchHospitalAdmin(hospitalId: Long): Result<Hospital> = try {
        val response = api.hospital(hospitalId)
        val hospitalResponse = response.body()?.data?.toHospital()

        if (response.isSuccessful && hospitalResponse != null) {
            Result.success(hospitalResponse)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun sendInvite(
        hospitalId: Long,
        email: String,
    ): Result<Any> = try {
        // The email is wrapped in the two request objects, and the hospital id is passed
        // separately.
        val response = api.sendInvite(ReqSendInvite(ReqSendInviteEmail(email)), hospitalId)

        if (response.isSuccessful) {
            Result.success("")
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
