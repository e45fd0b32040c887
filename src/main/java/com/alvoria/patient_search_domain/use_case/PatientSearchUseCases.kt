/*
 * Groups the patient search use cases so a screen can receive them as one dependency.
 */
package com.alvoria.patient_search_domain.use_case

data class PatientSearchUseCases(
    val search: PatientSearchUseCase,
    val trackScreenViewed: TrackPatientSearchScreenViewedUseCase,
    val trackPatientMismatchErrorShown: TrackPatientMismatchErrorShownUseCase,
)
