/*
 * Reads and edits a hospital's directory numbers on the v3 numbers path: a paged list, a list from
 * a given URL, creation, update, deletion and a lock toggle. Every result except deletion comes
 * wrapped in SwitchResponse. Deletion returns an untyped body.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.directory.ReqLockNumber
import com.alvoria.core_networking.dto.request.directory.ReqNumber
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.directory.RspNumber
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface HospitalNumbersApi {

    @GET("induction-api/v3/hospitals/{hospitalId}/numbers")
    suspend fun numbers(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): Response<SwitchResponse<Array<RspNumber>>>

    /**
     * The endpoint string replaces the annotated path entirely. It therefore has to carry the
     * hospital segment and any paging query itself.
     */
    @GET
    suspend fun numbers(
        @Url endpoint: String,
    ): Response<SwitchResponse<Array<RspNumber>>>

    @POST("induction-api/v3/hospitals/{hospitalId}/numbers")
    suspend fun createNumber(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Body request: ReqNumber,
    ): Response<SwitchResponse<RspNumber>>

    /**
     * Update shares the ReqNumber body with createNumber and names the target number by numberId.
     */
    @PATCH("induction-api/v3/hospitals/{hospitalId}/numbers/{numberId}")
    suspend fun updateNumber(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
        @Body request: ReqNumber,
    ): Response<SwitchResponse<RspNumber>>

    @DELETE("induction-api/v3/hospitals/{hospitalId}/numbers/{numberId}")
    suspend fun deleteNumber(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
    ): Response<Any>

    /**
     * Locking and unlocking share this PATCH path, with the request details carried in the
     * ReqLockNumber body. The response holds the number as an RspNumber.
     */
    @PATCH("induction-api/v3/hospitals/{hospitalId}/numbers/{numberId}/lock_unlock_number")
    suspend fun lockNumber(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
        @Body request: ReqLockNumber,
    ): Response<SwitchResponse<RspNumber>>
}
