/*
 * Starts a password reset by posting a ReqPasswordReset. It also sends a candidate password for
 * validation and gets an RspPasswordValidation back.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.email.ReqPasswordReset
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.password.RspPasswordValidation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PasswordApi {

    @POST("induction-api/v2/password_resets")
    suspend fun resetPassword(
        @Body request: ReqPasswordReset,
    ): Response<Any>

    /**
     * The password travels as the password query parameter. Retrofit percent-encodes it because
     * encoded is not set.
     */
    @GET("induction-api/v3/password/validate")
    suspend fun validationPassword(
        @Query("password") password: String,
    ): Response<SwitchResponse<RspPasswordValidation>>
}
