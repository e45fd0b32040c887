/*
 * Looks up a patient by NHS number, date of birth and organisation through the patient API and
 * wraps the outcome in a Result. The request is always sent as a user action for a non-test
 * patient. The response body is mapped with toPatient before the status is checked.
 */
package com.alvoria.patient_data.repository

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_networking.dto.request.alvoria.patient.ReqPatientSearch
import com.alvoria.core_networking.endpoints.alvoria.PatientApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.patient_data.mapper.toPatient
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_domain.repository.PatientRepository

class PatientRepositoryImpl(
    private val api: PatientApi
) : PatientRepository {

    override suspend fun patientSearch(nhsNumber: String, dob: DateOfBirth, organisationId: Long): Result<Patient> = try {
        val request = ReqPatientSearch(
            dobDay = dob.day,
            dobMonth = dob.month,
            dobYear = dob.year,
            isUserAction = true,
            nhsNumber = nhsNumber,
            organisationId = organisationId,
            isTestPatient = false
        )
        val response = api.searchForPatient(request)
        val patient = response.body()?.result?.toPatient()

        // A successful HTTP reply whose body maps to null (no match, token or NHS number) still
        // becomes a failure built from the response.
        if (response.isSuccessful && patient != null) {
            Result.success(patient)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
