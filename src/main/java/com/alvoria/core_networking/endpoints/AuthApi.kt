/*
 * Gets user tokens from the user-tokens path in three ways: posting a ReqAuth body, sending an
 * existing cookie in a GET, or posting the same body through a Call.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.auth.ReqAuth
import com.alvoria.core_networking.dto.response.auth.RspAuth
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("user-tokens")
    suspend fun authenticate(
        @Body request: ReqAuth,
    ): Response<RspAuth>

    @GET("user-tokens")
    suspend fun authenticate(
        @Header("Cookie") cookie: String,
    ): Response<RspAuth>

    /**
     * This Call sends nothing until execute or enqueue is called on it, so it can run outside a
     * coroutine.
     */
    @POST("user-tokens")
    fun refresh(
        @Body request: ReqAuth,
    ): Call<RspAuth>
}
