/*
 * Searches for a patient by POSTing the search criteria as the body and decoding the response into
 * RspPatientSearch.
 */
package com.alvoria.core_networking.endpoints.alvoria

import com.alvoria.core_networking.dto.request.alvoria.patient.ReqPatientSearch
import com.alvoria.core_networking.dto.response.alvoria.patient.RspPatientSearch
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PatientApi {
    @POST("api/portal/SearchForPatient")
    suspend fun searchForPatient(
        @Body request: ReqPatientSearch
    ): Response<RspPatientSearch>
}
