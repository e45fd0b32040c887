package com.alvoria.contact_gp_presentation.gp_details

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import com.alvoria.gp_domain.model.GPContact
import dagger.hilt.android.EntryPointAccessors

@Composable
fun gpDetailsViewModel(
    contact: GPContact,
    fromSearch: Boolean,
    storeOwner: ViewModelStoreOwner,
): GPDetailsViewModel {
    // Hilt entry point comes from the hosting activity; the cast throws if there is none.
    val featureComponent =
        EntryPointAccessors.fromActivity(
            LocalActivity.current as Activity,
            ContactGpViewModelFactoryProvider::class.java,
        )
    // Scoped to storeOwner, so contact and fromSearch apply only when the instance is first
    // created.
    return viewModel(
        storeOwner = storeOwner,
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        factory =
            GPDetailsViewModel.provideFactory(
                assistedFactory = featureComponent.gpDetailsViewModelFactory(),
                contact = contact,
                fromSearch = fromSearch,
            ),
    )
}
