/*
 * Tracks changes to a hospital's directory. It offers a paged list of modified numbers, a list
 * from a given URL, and the history of one number. Two review calls either accept every change at
 * once or review one number with a ReqReviewModifiedNUmber body.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.modified_number.ReqReviewModifiedNUmber
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.modified_number.RspModifiedNumber
import com.alvoria.core_networking.dto.response.modified_number.RspNumberModifications
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ModifiedNumberApi {

    @GET("induction-api/v3/hospitals/{hospitalId}/monitor_directory")
    suspend fun directoryModifications(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): Response<SwitchResponse<Array<RspModifiedNumber>>>

    /**
     * As with the other URL variants, the string replaces the whole annotated path, so it must
     * include the hospital segment and paging query.
     */
    @GET
    suspend fun directoryModifications(
        @Url endpoint: String,
    ): Response<SwitchResponse<Array<RspModifiedNumber>>>

    @GET("induction-api/v3/hospitals/{hospitalId}/numbers/{numberId}/history")
    suspend fun numberModifications(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
    ): Response<SwitchResponse<RspNumberModifications>>

    /**
     * The Void? body type means no content is read. Success has to be judged from the Response
     * status code alone.
     */
    @PATCH("induction-api/v3/hospitals/{hospitalId}/review")
    suspend fun acceptAllNumberModifications(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
    ): Response<Void?>

    /**
     * As with accept-all, only the Response status tells the outcome. The per-number decision
     * travels in the request body.
     */
    @PATCH("induction-api/v3/hospitals/{hospitalId}/numbers/{numberId}/review")
    suspend fun reviewModifiedNumber(
        @Path(
            "hospitalId",
            encoded = true
        ) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
        @Body req: ReqReviewModifiedNUmber,
    ): Response<Void?>
}
