/*
 * Resolves the GP contact for a patient: it uses the given ODS code directly or, when that code is
 * blank, the practice code from a patient search by NHS number and date of birth.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.patient_domain.repository.PatientRepository

class FetchGpContactUseCase(
    private val gpContactRepository: GPContactRepository,
    private val patientRepository: PatientRepository
) {
    suspend operator fun invoke(
        odsCode: String,
        patientNhsNumber: String,
        patientDateOfBirth: DateOfBirth,
        organisationId: Long
    ): Result<GPContact> {
        // Whitespace-only codes count as blank and take the search path.
        if (odsCode.isNotBlank()) {
            return gpContactRepository.gpContact(odsCode)
        } else {
            // Without an ODS code, look up the patient's registered practice first
            val patient = patientRepository.patientSearch(
                patientNhsNumber,
                patientDateOfBirth,
                organisationId
            ).getOrElse { return Result.failure(it) }
            // A failed patient search is returned as that failure, with no contact lookup;
            // otherwise the practice code found is used in place of the ODS code.
            return gpContactRepository.gpContact(patient.practiceCode)
        }
    }
}
