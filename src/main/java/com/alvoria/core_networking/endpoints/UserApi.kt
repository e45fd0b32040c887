/*
 * Declares the user-account calls of the induction API as suspend functions, mixing v2 and v3
 * paths relative to the client's base URL. Each returns a Response, so a non-2xx status does not
 * throw and callers must check it themselves; only the v3 terms calls and the two deletion calls
 * wrap their bodies in SwitchResponse.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.user.ReqRegisterUser
import com.alvoria.core_networking.dto.request.user.ReqSendEmailConfirmation
import com.alvoria.core_networking.dto.request.user.ReqSwitchHospital
import com.alvoria.core_networking.dto.request.user.ReqUpdateUser
import com.alvoria.core_networking.dto.response.SwitchResponse
import com.alvoria.core_networking.dto.response.alvoria.onboarding.RspIsRegistered
import com.alvoria.core_networking.dto.response.user.RspUser
import com.alvoria.core_networking.dto.response.user.RspUserTerms
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    /**
     * encoded = true skips Retrofit's percent-encoding, which changes nothing for a Long's digits;
     * the placeholder name must match the annotation exactly, here user_id.
     */
    @GET("induction-api/v2/users/{user_id}")
    suspend fun getUser(@Path("user_id", encoded = true) userId: Long): Response<RspUser>

    @POST("induction-api/v2/users")
    suspend fun registerUser(@Body register: ReqRegisterUser): Response<RspUser>

    @PATCH("induction-api/v2/users/{user_id}")
    suspend fun updateUser(
        @Body request: ReqUpdateUser,
        @Path("user_id", encoded = true) userId: Long,
    ): Response<RspUser>

    /**
     * Both path values are inserted unencoded, so confirmationToken must already be
     * percent-encoded; a raw slash in it would add an extra path segment.
     */
    @PATCH("induction-api/v2/users/{user_id}/confirmations/{confirmation_token}")
    suspend fun confirmUser(
        @Body data: String,
        @Path("user_id", encoded = true) userId: Long,
        @Path("confirmation_token", encoded = true) confirmationToken: String,
    ): Response<Any>

    @POST("induction-api/v3/users/{user_id}/terms")
    suspend fun agreeTerms(@Path("user_id", encoded = true) userId: Long): Response<SwitchResponse<Any>>

    @GET("induction-api/v3/users/{user_id}/terms")
    suspend fun getTerms(@Path("user_id", encoded = true) userId: Long): Response<SwitchResponse<RspUserTerms>>

    @PATCH("induction-api/v2/users/{user_id}/switch_hospital")
    suspend fun switchHospital(
        @Body request: ReqSwitchHospital,
        @Path("user_id", encoded = true) userId: Long,
    ): Response<RspUser>

    @POST("induction-api/v2/confirmations")
    suspend fun resendEmailConfirmationCode(@Body confirmation: ReqSendEmailConfirmation): Response<Any>

    /**
     * This placeholder is spelled userId rather than user_id as above; template and annotation
     * must change together.
     */
    @GET("induction-api/v3/users/{userId}/is_alvoria_registered")
    suspend fun isRegisteredInAlvoria(
        @Path("userId", encoded = true) userId: Long
    ): Response<RspIsRegistered>

    /**
     * A DELETE on delete_account, distinct from scheduleDeleteUser's POST to forget; both decode
     * into SwitchResponse.
     */
    @DELETE("induction-api/v2/users/{userId}/delete_account")
    suspend fun deleteUser(@Path("userId", encoded = true) userId: Long): Response<SwitchResponse<Any>>

    @POST("induction-api/v2/users/{userId}/forget")
    suspend fun scheduleDeleteUser(@Path("userId", encoded = true) userId: Long): Response<SwitchResponse<Any>>
}
