/*
 * Reads the user's features as a flat string-to-string map and posts changes back; the save call
 * returns Response<Void>, so only its status code carries a result.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.user.ReqUserFeatures
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserFeaturesApi {
    @GET("induction-api/v3/user_features")
    suspend fun userFeatures(): Response<Map<String, String>>

    @POST("induction-api/v3/user_features")
    suspend fun saveUserFeatures(@Body features: ReqUserFeatures): Response<Void>
}
