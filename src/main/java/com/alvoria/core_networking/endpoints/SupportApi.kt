/*
 * Declares one POST that sends a support ticket body to the induction API and returns the raw
 * Retrofit Response.
 */
package com.alvoria.core_networking.endpoints

import com.alvoria.core_networking.dto.request.support.ReqSupportTicket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SupportApi {
    @POST("induction-api/v2/support_tickets")
    suspend fun sendSupportTicket(@Body request: ReqSupportTicket): Response<Any>
}
