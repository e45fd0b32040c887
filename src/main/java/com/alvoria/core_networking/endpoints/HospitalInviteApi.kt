/*
 * Lists a hospital's pending invites page by page as a bare array of RspInvite, with no
 * SwitchResponse wrapper, and deletes one pending invite by id. The page and per_page values are
 * marked encoded, so they go into the query unchanged.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.invite.RspInvite
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HospitalInviteApi {

    @GET("induction-api/v2/hospitals/{hospitalId}/pending_invites")
    suspend fun invites(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("page", encoded = true) page: Int,
        @Query("per_page", encoded = true) pageSize: Int,
    ): Response<Array<RspInvite>>

    @DELETE("induction-api/v2/hospitals/{hospitalId}/pending_invites/{inviteId}")
    suspend fun deleteInvite(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("inviteId", encoded = true) inviteId: Long,
    ): Response<Any>
}
