/*
 * Composable helper that pulls the assisted factory from the hosting Activity's Hilt entry point.
 * It binds the contact and patient, then gets or creates the view model in the given store owner.
 */
package com.alvoria.patient_search_presentation.details

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_search_presentation.di.PatientSearchViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun patientDetailsViewModel(
    contact: GPContact?,
    patient: Patient,
    storeOwner: ViewModelStoreOwner,
): PatientDetailsViewModel {
    // LocalContext must be an Activity here, or the cast throws.
    val factory = EntryPointAccessors
        .fromActivity(
            LocalContext.current as Activity,
            PatientSearchViewModelFactoryProvider::class.java,
        )
        .patientDetailsViewModelFactory()

    val factoryBound = PatientDetailsViewModel
        .provideFactory(factory, contact, patient)

    // If the owner already holds this view model, the stored instance is returned and the new
    // contact and patient are not applied.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factoryBound,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty,
    )
}
