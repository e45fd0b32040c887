/*
 * Runs a patient search and records exactly one analytics event per call, success or failure,
 * tagged with the organisation id.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_domain.repository.PatientRepository

class PatientSearchUseCase(
    private val repository: PatientRepository,
    private val eventTracker: EventTracker,
) {
    suspend operator fun invoke(
        nhsNumber: String,
        dob: DateOfBirth,
        organisationId: Long
    ): Result<Patient> {
        val result = repository.patientSearch(
            nhsNumber,
            dob,
            organisationId,
        )

        // The value of fold is used only for its tracking side effects and is then dropped; the
        // untouched result is returned below, so callers still see failures.
        result.fold(onSuccess = {
            eventTracker.track(NamedEvent("patient-search-success", mapOf("alvoria-organisation-id" to organisationId)))
        }, onFailure = {
            eventTracker.track(NamedEvent("patient-search-failed", mapOf("alvoria-organisation-id" to organisationId)))
        })

        return result
    }
}
