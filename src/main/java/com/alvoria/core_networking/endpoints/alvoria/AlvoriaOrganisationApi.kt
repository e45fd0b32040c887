/*
 * Lists organisations the account may join, posts a request for a missing one, and searches trusts
 * page by page.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.register.ReqNewOrganisation
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAllowedOrganisation
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspNhsOrganisations
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AlvoriaOrganisationApi {

    @GET("api/account/AllowedNhsOrganisations")
    suspend fun allowedOrganisations(): Response<List<RspAllowedOrganisation>>

    @POST("api/account/OrganisationRequest")
    suspend fun requestNewOrganisation(
        @Body request: ReqNewOrganisation
    ): Response<Void>

    /**
     * All three values go into the query string, URL-encoded by Retrofit; limit and page are
     * passed through unchecked, so paging bounds are up to the caller.
     */
    @GET("api/account/nhstrusts")
    suspend fun nhsTrusts(
        @Query("searchTerm") searchTerm: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Response<RspNhsOrganisations>
}
