/*
 * Declares the Retrofit calls for listing, rejecting and accepting access requests to a hospital,
 * with the hospital id as a path segment on each call. Every call is a suspend function returning
 * a Retrofit Response, so an HTTP error status comes back as a value to inspect rather than as a
 * thrown exception.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.access.ReqInvite
import com.alvoria.core_networking.dto.response.access.RspAccessRequest
import com.alvoria.core_networking.dto.response.invite.RspInvite
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AccessRequestApi {

    @GET("induction-api/v2/hospitals/{hospitalId}/invite_requests")
    suspend fun accessRequests(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("page", encoded = true) page: Int,
        @Query("per_page", encoded = true) pageSize: Int,
    ): Response<Array<RspAccessRequest>>

    @DELETE("induction-api/v2/hospitals/{hospitalId}/invite_requests/{requestId}")
    suspend fun rejectAccessRequest(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("requestId", encoded = true) requestId: Long,
    ): Response<Any>

    /**
     * Accepting does not touch the invite_requests resource. It creates an invite from the
     * ReqInvite body, and the RspInvite result describes that new invite.
     */
    @POST("induction-api/v2/hospitals/{hospitalId}/invites")
    suspend fun acceptAccessRequest(
        @Body request: ReqInvite,
        @Path("hospitalId", encoded = true) hospitalId: Long,
    ): Response<RspInvite>
}
