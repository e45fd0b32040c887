/*
 * Fetches the v2 configuration as an RspConfig inside a Retrofit Response.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.config.RspConfig
import retrofit2.Response
import retrofit2.http.GET

interface ConfigApi {

    @GET("induction-api/v2/config")
    suspend fun config(): Response<RspConfig>
}
