/*
 * Gets the completion view model from Compose. It fetches the assisted factory through a Hilt
 * entry point on the hosting Activity, then gets or creates the instance in the given store owner.
 * `JvmName` fixes the generated class name for this file.
 */
@file:JvmName("OrganisationSelectCompleteViewModelKt")

package com.alvoria.alvoria_onboarding_presentation.organisation.complete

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
internal fun organisationSelectCompleteViewModel(
    feature: AlvoriaFeature,
    contact: GPContact?,
    storeOwner: ViewModelStoreOwner,
): OrganisationSelectCompleteViewModel {
    // The cast requires `LocalContext.current` to be an Activity itself. Any other context type
    // throws a ClassCastException here.
    val factory =
        EntryPointAccessors.fromActivity(
            LocalContext.current as Activity,
            AlvoriaOnboardingViewModelFactoryProvider::class.java,
        ).organisationSelectCompleteViewModelFactory()

    // `viewModel` returns an instance already stored in `storeOwner` when there is one, so
    // `feature` and `contact` matter only on first creation.
    val viewModel: OrganisationSelectCompleteViewModel =
        viewModel(
            factory =
                OrganisationSelectCompleteViewModel.provideFactory(
                    assistedFactory = factory,
                    feature = feature,
                    gp = contact,
                ),
            viewModelStoreOwner = storeOwner,
        )
    return viewModel
}
