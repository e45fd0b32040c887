/*
 * Works against a separate organisations-api path. It reads one organisation by its string id,
 * reads the parameterless admined_organisations list, and makes a given user an admin of an
 * organisation. Organisation ids are Strings here while user ids are Longs.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.hospital.RspOrganisation
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface OrganisationApi {
    @GET("organisations-api/v1/organisations/{id}")
    suspend fun organisation(
        @Path("id", encoded = true) id: String,
    ): Response<SwitchResponse<RspOrganisation>>

    @GET("organisations-api/v1/admined_organisations")
    suspend fun userAdminOrganisations(): Response<SwitchResponse<List<RspOrganisation>>>

    /**
     * Both ids go into the path and no body is sent. The result is typed only as Any inside
     * SwitchResponse.
     */
    @POST("organisations-api/v1/users/{userId}/organisations/{orgId}/admined")
    suspend fun createOrganisationAdmin(
        @Path(
            "userId",
            encoded = true,
        ) userId: Long,
        @Path("orgId", encoded = true) orgId: String,
    ): Response<SwitchResponse<Any>>
}
