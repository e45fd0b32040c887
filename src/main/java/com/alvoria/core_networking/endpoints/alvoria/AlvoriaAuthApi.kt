/*
 * Declares the login and email-confirmation POSTs of the Alvoria API; login returns
 * Response<Void>, so its outcome is the status code and headers, while confirmEmail decodes a
 * body.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.auth.ReqAlvoriaLogin
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAlvoriaConfirmEmail
import com.alvoria.core_networking.dto.response.alvoria.register.RspAlvoriaConfirmEmail
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * AlvoriaApi does not extend this interface, so login and confirmEmail are not reachable through
 * AlvoriaApi.
 */
interface AlvoriaAuthApi {

    @POST("api/identity/login")
    suspend fun login(
        @Body reqAlvoriaLogin: ReqAlvoriaLogin
    ): Response<Void>

    /**
     * Content-Type is forced to application/json here, as on AlvoriaAccountApi.passwordlessLogin.
     */
    @POST("api/account/ConfirmEmail/Index")
    @Headers("Content-Type: application/json")
    suspend fun confirmEmail(
        @Body request: ReqAlvoriaConfirmEmail
    ): Response<RspAlvoriaConfirmEmail>
}
