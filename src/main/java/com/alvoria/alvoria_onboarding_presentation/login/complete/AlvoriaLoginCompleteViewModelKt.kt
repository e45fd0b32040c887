/*
 * Gets the Hilt assisted factory through the current Activity's entry point and obtains the view
 * model scoped to the given store owner. The store reuses an existing instance, so contact and
 * feature take effect only when the view model is first created.
 */
@file:JvmName("AlvoriaLoginCompleteViewModelKt")

package com.alvoria.alvoria_onboarding_presentation.login.complete

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun alvoriaLoginCompleteViewModel(
    contact: GPContact?,
    feature: AlvoriaFeature,
    storeOwner: ViewModelStoreOwner,
): AlvoriaLoginCompleteViewModel {
    // This cast throws ClassCastException unless the composition's context is itself an Activity
    // rather than a wrapper around one.
    val activity = LocalContext.current as Activity
    val assistedFactory = EntryPointAccessors
        .fromActivity(
            activity,
            AlvoriaOnboardingViewModelFactoryProvider::class.java
        )
        .alvoriaLoginCompleteViewModelFactory()
    val factory = AlvoriaLoginCompleteViewModel.provideFactory(
        assistedFactory, contact, feature
    )
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory
    )
}
