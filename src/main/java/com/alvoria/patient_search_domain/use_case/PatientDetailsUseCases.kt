/*
 * Bundles the patient details use cases into one value so they can be injected together; each
 * field works on its own.
 */
package com.alvoria.patient_search_domain.use_case

data class PatientDetailsUseCases(
    val extractPhoneNumbers: ExtractPhoneNumbersUseCase,
    val addContactToRecents: AddGpContactToRecentsUseCase,
    val fetchGpContact: FetchGpContactUseCase,
    val canHospitalAccessMessageGp: CanHospitalAccessMessageGpUseCase,
    val isPatientMessagingEnabled: PatientMessagingEnabledUseCase,
)
