@file:JvmName("OrganisationSelectViewModelKt")

package com.alvoria.alvoria_onboarding_presentation.organisation.select

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

/**
 * Obtains an [OrganisationSelectViewModel] scoped to [storeOwner], created through the
 * assisted factory exposed by the activity's Hilt entry point.
 */
@Composable
internal fun organisationSelectViewModel(
    displaySkipButton: Boolean,
    storeOwner: ViewModelStoreOwner,
): OrganisationSelectViewModel {
    // LocalActivity.current is nullable; this cast throws when the composable is not hosted in an
    // activity.
    val activity = LocalActivity.current as Activity
    val factoryProvider = EntryPointAccessors.fromActivity(
        activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java,
    )

    // An instance already in the owner's store is returned unchanged, so displaySkipButton only
    // applies on first creation.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = OrganisationSelectViewModel.provideFactory(
            assistedFactory = factoryProvider.organisationSelectViewModelFactory(),
            isSwitch = displaySkipButton,
        ),
        extras = (storeOwner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty,
    )
}

/**
 * Shared key that ties the constructor's assisted parameter to the factory's. It lives in this file
 * because both compile to the same OrganisationSelectViewModelKt class.
 */
const val IS_SWITCH = "isSwitch"
