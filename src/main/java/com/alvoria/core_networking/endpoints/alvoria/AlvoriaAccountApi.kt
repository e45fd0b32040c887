/*
 * Declares the account, onboarding and login-session calls of the Alvoria API, with paths relative
 * to the client's base URL. Most calls return Response<Void>, so success is read from the status
 * code alone, while the IsLoggedIn calls and joinOrganisation decode a body.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.auth.ReqAlvoriaLoginPasswordless
import com.alvoria.core_networking.dto.request.alvoria.auth.ReqResendConfirmationEmail
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAcceptCookies
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAlvoriaRegister
import com.alvoria.core_networking.dto.request.alvoria.register.ReqForgotPassword
import com.alvoria.core_networking.dto.request.alvoria.register.ReqHealthcareRole
import com.alvoria.core_networking.dto.request.alvoria.register.ReqJoinOrganisation
import com.alvoria.core_networking.dto.response.alvoria.user.RspAlvoriaUser
import com.alvoria.core_networking.dto.response.alvoria.user.RspJoinOrganisationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AlvoriaAccountApi {

    /**
     * Passes the cookie parameter as the Authorization header value on this call; isLoggedIn below
     * hits the same path without adding any header itself.
     */
    @GET("api/Account/IsLoggedIn")
    suspend fun verifyCookie(@Header("Authorization") cookie: String): Response<RspAlvoriaUser>

    @POST("api/account/userprofile")
    suspend fun joinOrganisation(@Body request: ReqJoinOrganisation): Response<RspJoinOrganisationResponse>

    /**
     * No body is sent; the only input is the id in the last path segment, and success is read from
     * the status code.
     */
    @PUT("api/portal/registerConnectedWebClientInWorkspace/{organisationId}")
    suspend fun assignOrganisation(
        @Path("organisationId") organisationId: Long
    ): Response<Void>

    @POST("api/account/MobileLoginWithPasswordless")
    @Headers("Content-Type: application/json")
    suspend fun passwordlessLogin(
        @Body request: ReqAlvoriaLoginPasswordless
    ): Response<Void>

    @POST("api/identity/Register")
    suspend fun register(
        @Body reqAlvoriaRegister: ReqAlvoriaRegister
    ): Response<Void>

    @PUT("api/account/Onboarding/accept-terms")
    suspend fun acceptTermsAndConditions(): Response<Void>

    @POST("api/account/ForgotPassword")
    suspend fun forgotPassword(
        @Body request: ReqForgotPassword
    ): Response<Void>

    @PUT("api/account/UserCookies")
    suspend fun setAcceptedCookies(
        @Body request: ReqAcceptCookies
    ): Response<Void>

    @PATCH("api/account/user/selected-healthcare-role")
    suspend fun setHealthcareRole(
        @Body request: ReqHealthcareRole
    ): Response<Void>

    /**
     * Same GET as verifyCookie but with no Authorization header set here, so it carries only what
     * the client itself adds.
     */
    @GET("api/Account/IsLoggedIn")
    suspend fun isLoggedIn(): Response<RspAlvoriaUser>

    @POST("api/account/ConfirmEmail/Resend")
    suspend fun resendConfirmationEmail(
        @Body request: ReqResendConfirmationEmail
    ): Response<Void>
}
