package com.alvoria.alvoria_onboarding_presentation.workspace.join

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

import dagger.hilt.android.EntryPointAccessors

/**
 * Scoped to storeOwner: an existing instance is reused and later organisation values are ignored.
 */
@Composable
fun joinWorkspaceViewModel(
    organisation: SelectedOrganisation?,
    storeOwner: ViewModelStoreOwner
): JoinWorkspaceViewModel {
    // LocalActivity.current is nullable, so this cast fails outside an Activity.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java
    ).joinWorkspaceViewModelFactory()

    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = JoinWorkspaceViewModel.provideFactory(
            assistedFactory = factory,
            organisation = organisation
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    )
}
