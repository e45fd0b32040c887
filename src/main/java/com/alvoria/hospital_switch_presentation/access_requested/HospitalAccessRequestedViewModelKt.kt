/*
 * Composable entry point that creates or fetches this hospital's ViewModel in the given store
 * owner. It takes the assisted factory from the activity's Hilt entry point and wraps it with
 * provideFactory.
 */
package com.alvoria.hospital_switch_presentation.access_requested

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
fun hospitalAccessRequestedViewModel(
    hospital: Hospital,
    storeOwner: ViewModelStoreOwner,
): HospitalAccessRequestedViewModel {
    // LocalActivity yields null outside an activity, and the cast then throws.
    val activity = LocalActivity.current as Activity
    // Scoped to storeOwner, so an existing instance is reused and keeps the hospital it was first
    // created with; the owner's default creation extras are passed when it provides them.
    return viewModel(
        factory =
            HospitalAccessRequestedViewModel.provideFactory(
                EntryPointAccessors
                    .fromActivity(
                        activity,
                        HospitalSwitchViewModelFactoryProvider::class.java,
                    ).hospitalAccessRequestedViewModelFactory(),
                hospital,
            ),
        viewModelStoreOwner = storeOwner,
        extras = (storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )
}
