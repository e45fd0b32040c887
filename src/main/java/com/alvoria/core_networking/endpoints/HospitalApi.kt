/*
 * Covers hospitals and workspaces: fetching one by id, paging through all of them, listing and
 * changing a user's favourites, and deleting a user's whitelist entry. It also reads a user's
 * workspace ids, requests access and sends invites. The calls mix v2 and v3 paths and the
 * hospitals and workspaces segments for the same hospital id. Only some results are wrapped in
 * SwitchResponse.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.access.ReqSendInvite
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.hospital.RspHospital
import com.alvoria.core_networking.dto.response.hospital.RspHospitalUserData
import com.alvoria.core_networking.dto.response.hospital.RspHospitals
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface HospitalApi {

    @GET("induction-api/v3/workspaces/{hospitalId}")
    suspend fun hospital(
        @Path("hospitalId", encoded = true)
        hospitalId: Long,
    ): Response<SwitchResponse<RspHospital>>

    /**
     * The Boolean teamspaces flag is written into the query as true or false. The result is the
     * RspHospitals type rather than an array inside SwitchResponse.
     */
    @GET("induction-api/v3/hospitals")
    suspend fun hospitals(
        @Query("page", encoded = true)
        page: Int,
        @Query("per_page", encoded = true)
        pageSize: Int,
        @Query("teamspaces", encoded = true)
        teamspaces: Boolean,
    ): Response<RspHospitals>

    @GET("induction-api/v3/users/{userId}/favourite_hospitals")
    suspend fun favouriteHospitals(
        @Path(
            "userId",
            encoded = true,
        ) userId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): Response<SwitchResponse<Array<RspHospital>>>

    @GET
    suspend fun favouriteHospitals(@Url endpoint: String): Response<SwitchResponse<Array<RspHospital>>>

    /**
     * Retrofit binds path values by name. The Kotlin parameter order, hospital first, therefore
     * need not follow the URL order, user first.
     */
    @DELETE("induction-api/v3/users/{user_id}/whitelisted_user_hospitals/{hospital_id}")
    suspend fun deleteUserCreatedTeamspace(
        @Path("hospital_id", encoded = true) hospitalId: Long,
        @Path("user_id", encoded = true) userId: Long,
    ): Response<RspHospital>

    @POST("induction-api/v2/hospitals/{hospitalId}/favourite")
    suspend fun addFavouriteHospital(
        @Path("hospitalId", encoded = true)
        hospitalId: Long,
    ): Response<RspHospital>

    @DELETE("induction-api/v2/hospitals/{hospitalId}/favourite")
    suspend fun deleteFavouriteHospital(
        @Path("hospitalId", encoded = true)
        hospitalId: Long,
    ): Response<Any>

    @GET("induction-api/v3/users/{userId}/workspace_ids")
    suspend fun hospitalUserStatuses(
        @Path(
            "userId",
            encoded = true,
        ) userId: Long,
    ): Response<SwitchResponse<RspHospitalUserData>>

    /**
     * Because invite_guid is marked encoded, the uuid string goes into the URL without
     * percent-encoding, so it must already be URL-safe. The body defaults to an empty string and
     * comes first, so callers that skip it must name the other arguments.
     */
    @POST("induction-api/v2/hospitals/{hospitalId}/invite_requests")
    suspend fun requestAccess(
        @Body request: String = "",
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("invite_guid", encoded = true) uuid: String,
    ): Response<Any>

    @POST("induction-api/v2/hospitals/{hospitalId}/invites")
    suspend fun sendInvite(
        @Body request: ReqSendInvite,
        @Path("hospitalId") hospitalId: Long,
    ): Response<Any>
}
