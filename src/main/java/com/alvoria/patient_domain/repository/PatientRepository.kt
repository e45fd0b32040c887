/*
 * Declares a suspending patient lookup by NHS number, date of birth and organisation id that
 * returns a Result.
 */
package com.alvoria.patient_domain.repository

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.patient_domain.model.Patient
import kotlin.Result

interface PatientRepository {

    suspend fun patientSearch(nhsNumber: String, dob: DateOfBirth, organisationId: Long): Result<Patient>
}
