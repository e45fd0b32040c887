/*
 * Declares the two-factor calls: reading the current credentials, sending and verifying a code,
 * validating a TOTP code, and registering a phone number or secondary email. The verification
 * calls return Response<Void>, so pass or fail is read from the status code; the two register
 * calls return RspTwoFactorCredentials, the same type twoFactorCredentials reads.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.two_fa.ReqTwoFactorAuthRegisterPhoneNumber
import com.alvoria.core_networking.dto.request.two_fa.ReqTwoFactorAuthRegisterSecondaryEmail
import com.alvoria.core_networking.dto.request.two_fa.ReqVerifyTotpCode
import com.alvoria.core_networking.dto.request.two_fa.ReqVerifyTwoFactorCode
import com.alvoria.core_networking.dto.response.alvoria.two_fa.RspTwoFactorCredentials
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TwoFactorAuthApi {

    @GET("api/account/TwoFactor")
    suspend fun twoFactorCredentials(): Response<RspTwoFactorCredentials>

    @POST("api/account/TwoFactor/send")
    suspend fun sendTwoFactorAuthCode(): Response<Void>

    @POST("api/account/TwoFactor/verify")
    suspend fun verifyCode(
        @Body request: ReqVerifyTwoFactorCode
    ): Response<Void>

    /**
     * Separate from verifyCode: TOTP codes use a different path and request type.
     */
    @POST("api/account/Totp/validate")
    suspend fun verifyTotpCode(
        @Body request: ReqVerifyTotpCode
    ): Response<Void>

    @POST("api/account/TwoFactor/registerPhoneNumber")
    suspend fun registerPhoneNumber(
        @Body request: ReqTwoFactorAuthRegisterPhoneNumber
    ): Response<RspTwoFactorCredentials>

    @POST("api/account/TwoFactor/registerSecondaryEmail")
    suspend fun registerSecondaryEmail(
        @Body request: ReqTwoFactorAuthRegisterSecondaryEmail
    ): Response<RspTwoFactorCredentials>
}
