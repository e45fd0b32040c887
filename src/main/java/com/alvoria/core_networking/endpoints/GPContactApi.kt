/*
 * Looks up GP services on one v3 path in two ways: by a single ODS code, or as a paged search with
 * optional coordinates. A URL-based variant takes a prebuilt query.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.gp.RspGpContact
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface GPContactApi {

    @GET("induction-api/v3/gp_services")
    suspend fun gpContact(@Query("ods_code") odsCode: String): Response<SwitchResponse<Array<RspGpContact>>>

    /**
     * Retrofit leaves out any query parameter whose value is null. Passing null latitude and
     * longitude therefore drops lat and lng from the request.
     */
    @GET("induction-api/v3/gp_services")
    suspend fun gpContacts(
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("lat") latitude: Double?,
        @Query("lng") longitude: Double?,
        @Query("search_string") search: String,
    ): Response<SwitchResponse<Array<RspGpContact>>>

    @GET
    suspend fun gpContacts(@Url endpoint: String): Response<SwitchResponse<Array<RspGpContact>>>
}
