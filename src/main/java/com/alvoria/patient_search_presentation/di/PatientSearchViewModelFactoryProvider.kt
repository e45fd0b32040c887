/*
 * Exposes the patient search and patient details view model factories through a Hilt entry point
 * on the activity component, so code that Hilt cannot inject can still fetch them.
 */
package com.alvoria.patient_search_presentation.di

import com.alvoria.patient_search_presentation.details.PatientDetailsViewModel
import com.alvoria.patient_search_presentation.search.PatientSearchViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface PatientSearchViewModelFactoryProvider {
    fun patientSearchViewModelFactory(): PatientSearchViewModel.Factory
    fun patientDetailsViewModelFactory(): PatientDetailsViewModel.Factory
}
