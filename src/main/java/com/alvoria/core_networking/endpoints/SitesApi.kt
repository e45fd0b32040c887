/*
 * Fetches two JavaScript bundles as raw bodies, the sites list and the API versions. The paths are
 * relative to the Retrofit base URL and have no induction-api prefix.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.config.RspSites
import com.alvoria.core_networking.dto.response.version.RspApiVersions
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface SitesApi {

    /**
     * ResponseBody skips conversion, so the caller reads the script itself and should close the
     * body afterwards.
     */
    @GET("v2/js/index.js")
    suspend fun webViewJavascript(): Response<ResponseBody>

    @GET("v2/js/patient/index.js")
    suspend fun patientMessagingJavascript(): Response<ResponseBody>

    @GET("v2/sites")
    suspend fun sites(): Response<RspSites>

    @GET("v2/versions")
    suspend fun getVersions(): Response<SwitchResponse<RspApiVersions>>
}
