/*
 * Marks and unmarks a hospital number as a favourite through v2 paths. It also lists a user's
 * favourite numbers through v3, filtered to one hospital by the hospital_id query parameter.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.favourite.RspFavouriteNumber
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavouriteNumbersApi {

    /**
     * The body parameter defaults to an empty string and comes first. A caller that leaves it out
     * therefore has to name hospitalId and numberId. How the empty string is serialized depends on
     * the converter set on the Retrofit instance.
     */
    @POST("induction-api/v2/hospitals/{hospitalId}/numbers/{numberId}/favourite")
    suspend fun favouriteNumber(
        @Body blank: String = "",
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
    ): Response<RspFavouriteNumber>

    @DELETE("induction-api/v2/hospitals/{hospitalId}/numbers/{numberId}/favourite")
    suspend fun unfavouriteNumber(
        @Path("hospitalId", encoded = true) hospitalId: Long,
        @Path("numberId", encoded = true) numberId: Long,
    ): Response<Any>

    @GET("induction-api/v3/users/{userId}/favourite_numbers")
    suspend fun numbers(
        @Path("userId", encoded = true) userId: Long,
        @Query("hospital_id") hospitalId: Long,
        @Query("page") page: Int,
        @Query("per_page") pageSize: Int,
    ): Response<SwitchResponse<Array<RspFavouriteNumber>>>
}
