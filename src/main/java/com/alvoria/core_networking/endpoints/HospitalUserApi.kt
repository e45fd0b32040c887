/*
 * Handles a hospital's members: the paged whitelist of users, one user's accepted invites, removal
 * of an accepted invite, and promotion of a user to hospital admin. These v2 calls return bare
 * arrays or objects with no SwitchResponse wrapper.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.invite.RspInvite
import com.alvoria.core_networking.dto.response.user.RspUser
import com.alvoria.core_networking.dto.response.user.RspWhitelistUser
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HospitalUserApi {

    @GET("induction-api/v2/hospitals/{hospitalId}/whitelisted_user_hospitals")
    suspend fun users(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
        @Query("page", encoded = true) page: Int,
        @Query("per_page", encoded = true) pageSize: Int,
    ): Response<Array<RspWhitelistUser>>

    /**
     * The user_id query narrows the invites on the server. The result is still an array, which may
     * be empty or hold more than one invite.
     */
    @GET("induction-api/v2/hospitals/{hospitalId}/invites")
    suspend fun getAcceptedInviteForUser(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("user_id") userId: Long,
    ): Response<Array<RspInvite>>

    @DELETE("induction-api/v2/hospitals/{hospitalId}/invites/{inviteId}")
    suspend fun deleteAcceptedInvite(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("inviteId", encoded = true) inviteId: Long,
    ): Response<Any>

    /**
     * Here userId comes before hospitalId, matching the order in the URL.
     */
    @POST("induction-api/v2/users/{userId}/hospitals/{hospitalId}/promote_to_admin")
    suspend fun promoteUserToHospitalAdmin(
        @Path("userId", encoded = true) userId: Long,
        @Path("hospitalId", encoded = true) hospitalId: Long,
    ): Response<RspUser>
}
