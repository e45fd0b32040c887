/*
 * Lists, creates, updates and deletes a workspace's emails through the v3 workspaces path, with
 * every result wrapped in SwitchResponse inside a Retrofit Response. The list can be fetched
 * either from page and per_page numbers or from a ready-made URL string.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.email.ReqEmail
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.email.RspEmail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface EmailApi {

    @GET("induction-api/v3/workspaces/{hospitalId}/emails")
    suspend fun emails(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): Response<SwitchResponse<Array<RspEmail>>>

    @GET
    suspend fun emails(
        @Url endpoint: String,
    ): Response<SwitchResponse<Array<RspEmail>>>

    @POST("induction-api/v3/workspaces/{hospitalId}/emails")
    suspend fun createEmail(
        @Body request: ReqEmail,
        @Path("hospitalId", encoded = true) hospitalId: Long,
    ): Response<SwitchResponse<RspEmail>>

    /**
     * Update sends the same ReqEmail body type as createEmail and addresses the existing email by
     * emailId in the path.
     */
    @PATCH("induction-api/v3/workspaces/{hospitalId}/emails/{emailId}")
    suspend fun updateEmail(
        @Body request: ReqEmail,
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("emailId", encoded = true) emailId: Long,
    ): Response<SwitchResponse<RspEmail>>

    @DELETE("induction-api/v3/workspaces/{hospitalId}/emails/{emailId}")
    suspend fun deleteEmail(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("emailId", encoded = true) emailId: Long,
    ): Response<SwitchResponse<Any>>
}
