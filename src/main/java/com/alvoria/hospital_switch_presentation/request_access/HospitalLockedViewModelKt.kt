/*
 * Builds a HospitalLockedViewModel for a hospital in a given store owner, taking the assisted
 * factory from a Hilt entry point on the current activity.
 */
@file:JvmName("HospitalLockedViewModelKt")

package com.alvoria.hospital_switch_presentation.request_access

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.hospital_switch_presentation.di.HospitalSwitchViewModelFactoryProvider
import com.alvoria.user_domain.model.hospital.Hospital
import dagger.hilt.android.EntryPointAccessors

@Composable
fun hospitalLockedViewModel(
    hospital: Hospital,
    storeOwner: ViewModelStoreOwner
): HospitalLockedViewModel {
    // Casts the composition's activity, so this must run in an activity-hosted composition.
    val entryPoint = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        HospitalSwitchViewModelFactoryProvider::class.java
    )
    val factory = HospitalLockedViewModel.provideFactory(
        assistedFactory = entryPoint.hospitalLockedViewModelFactory(),
        hospital = hospital
    )
    val extras = when (storeOwner) {
        is HasDefaultViewModelProviderFactory -> storeOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
    // The store owner keeps the instance, so a later call with another hospital returns the
    // existing view model.
    return viewModel(
        modelClass = HospitalLockedViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras = extras
    )
}
