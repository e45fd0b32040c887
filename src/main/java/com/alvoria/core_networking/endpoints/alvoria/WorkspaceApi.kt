/*
 * Declares the workspace calls: listing real and example workspaces for an organisation's national
 * code, reading specialties and classifications, switching, joining and creating workspaces, and
 * reading or setting agreement status. Paths span the portal, account and workspaces prefixes, and
 * calls that target an existing workspace take its Long id as a path segment.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.workspace.ReqCreateWorkspace
import com.alvoria.core_networking.dto.request.alvoria.workspace.ReqWorkspaceAgreement
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspCreateWorkspace
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspExampleWorkspaces
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaceAgreement
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaceClassifications
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaces
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WorkspaceApi {

    @GET("api/account/NhsOrganisations/{nationalCode}/workspaces")
    suspend fun workspaces(
        @Path("nationalCode") odsCode: String,
    ): Response<RspWorkspaces>

    /**
     * Decoded as an untyped Map<String, Any>, so callers must cast nested values themselves.
     */
    @GET("api/portal/specialties")
    suspend fun specialities(): Response<Map<String, Any>>

    @GET("api/portal/workspaces/{workspaceId}/classifications")
    suspend fun classifications(
        @Path("workspaceId") workspaceId: Long,
    ): Response<RspWorkspaceClassifications>

    /**
     * Same path as AlvoriaAccountApi.assignOrganisation.
     */
    @PUT("api/portal/registerConnectedWebClientInWorkspace/{workspaceId}")
    suspend fun switchWorkspace(
        @Path("workspaceId") workspaceId: Long,
    ): Response<Void>

    /**
     * agreementType is a path segment Retrofit URL-encodes; passing agreement yields the same path
     * that setAgreementStatus POSTs to, told apart only by the GET method.
     */
    @GET("api/workspaces/{workspaceId}/{agreementType}")
    suspend fun agreementStatus(
        @Path("workspaceId") workspaceId: Long,
        @Path("agreementType") agreementType: String
    ): Response<RspWorkspaceAgreement>

    @POST("api/workspaces/{workspaceId}/agreement")
    suspend fun setAgreementStatus(
        @Path("workspaceId") workspaceId: Long,
        @Body request: ReqWorkspaceAgreement
    ): Response<Void>

    @GET("api/account/NhsOrganisations/{nationalCode}/exampleworkspaces")
    suspend fun exampleWorkspaces(
        @Path("nationalCode") odsCode: String,
    ): Response<RspExampleWorkspaces>

    /**
     * A PUT with no body; the joined organisation comes back as RspAlvoriaUserOrganisation.
     */
    @PUT("api/account/workspace/{workspaceId}/Join")
    suspend fun joinWorkspace(
        @Path("workspaceId") workspaceId: Long
    ): Response<RspAlvoriaUserOrganisation>

    /**
     * Posts to the v2 workspaces path; the new workspace's details come back as
     * RspCreateWorkspace.
     */
    @POST("api/account/v2/workspaces")
    suspend fun createWorkspace(@Body request: ReqCreateWorkspace): Response<RspCreateWorkspace>
}
