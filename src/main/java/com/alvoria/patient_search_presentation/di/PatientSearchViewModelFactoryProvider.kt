package com.alvoria.patient_search_presentation.di

import com.alvoria.patient_search_presentation.details.PatientDetailsViewModel
import com.alvoria.patient_search_presentation.search.PatientSearchViewModel

/**
 * Exposes the factories for the search and details view models together.
 */
interface PatientSearchViewModelFactoryProvider {
    fun patientSearchViewModelFactory(): PatientSearchViewModel.Factory
    fun patientDetailsViewModelFactory(): PatientDetailsViewModel.Factory
}
