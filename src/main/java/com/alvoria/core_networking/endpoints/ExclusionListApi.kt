/*
 * Manages a hospital's excluded numbers: a searchable paged list, a list fetched from a given URL,
 * creation, and update or deletion by id. Reads and writes use two distinct RspExcludedNumber
 * classes. The list calls name the one in the exclusion_list package in full, while add and update
 * return the imported one from the directory package.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.directory.ReqExcludedNumberCreate
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.directory.RspExcludedNumber
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ExclusionListApi {

    /**
     * search_string is sent on every call, and an empty string still puts the parameter in the
     * query with no value. hospital_id has no encoded flag here, which makes no difference for a
     * Long.
     */
    @GET("induction-api/v3/hospitals/{hospital_id}/exclusion_lists")
    suspend fun exclusionList(
        @Path("hospital_id") hospitalId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
        @Query("search_string") search: String
    ): Response<SwitchResponse<Array<com.alvoria.core_networking.dto.response.exclusion_list.RspExcludedNumber>>>

    @GET
    suspend fun exclusionList(
        @Url endpoint: String,
    ): Response<SwitchResponse<Array<com.alvoria.core_networking.dto.response.exclusion_list.RspExcludedNumber>>>

    @POST("induction-api/v3/hospitals/{hospital_id}/exclusion_lists")
    suspend fun addExcludedNumber(
        @Path(
            "hospital_id",
            encoded = true
        ) hospitalId: Long,
        @Body request: ReqExcludedNumberCreate
    ): Response<SwitchResponse<RspExcludedNumber>>
    @DELETE("induction-api/v3/hospitals/{hospital_id}/exclusion_lists/{number_id}")
    suspend fun deleteExcludedNumber(
        @Path("hospital_id", encoded = true) hospitalId: Long,
        @Path("number_id", encoded = true) numberId: Long
    ): Response<SwitchResponse<Any>>

    /**
     * Update takes the same ReqExcludedNumberCreate body as creation, and number_id names the
     * entry to change.
     */
    @PATCH("induction-api/v3/hospitals/{hospital_id}/exclusion_lists/{number_id}")
    suspend fun updateExcludedNumber(
        @Path(
            "hospital_id",
            encoded = true
        ) hospitalId: Long,
        @Path("number_id", encoded = true) numberId: Long,
        @Body request: ReqExcludedNumberCreate,
    ): Response<SwitchResponse<RspExcludedNumber>>
}
