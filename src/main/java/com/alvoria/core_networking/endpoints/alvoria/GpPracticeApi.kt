/*
 * Fetches practice activity through one URL template whose single variable segment is filled
 * either with a numeric id or with an ods string.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.response.alvoria.practice.RspGpPracticeInformation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GpPracticeApi {

    @GET("api/clinicianmessaging/PracticeInformation/practices/{workspaceId}/activity")
    suspend fun gpPracticeActivity(
        @Path("workspaceId") id: Long,
        @Query("organisationId") organisationId: Long
    ): Response<RspGpPracticeInformation>

    /**
     * Only the placeholder name differs from gpPracticeActivity, so both calls build the same URL
     * shape and the server sees just the segment value.
     */
    @GET("api/clinicianmessaging/PracticeInformation/practices/{nationalCode}/activity")
    suspend fun gpPracticeInformation(
        @Path("nationalCode") ods: String,
        @Query("organisationId") organisationId: Long
    ): Response<RspGpPracticeInformation>
}
