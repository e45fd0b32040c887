/*
 * Builds the code entry view model inside a composable. It fetches the Hilt assisted factory
 * through an entry point on the current activity, wraps it with the screen arguments, and asks the
 * given store owner for the instance.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors
import android.app.Activity

@Composable
internal fun twoFactorAuthCodeEntryViewModel(
    isMobile: Boolean,
    contact: String,
    isSignUp: Boolean,
    storeOwner: ViewModelStoreOwner,
): TwoFactorAuthCodeEntryViewModel {
    // The cast throws if no activity is provided in this composition.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity = activity,
        entryPoint = AlvoriaOnboardingViewModelFactoryProvider::class.java,
    ).twoFactorAuthCodeEntryViewModelFactory()
    val viewModelFactory = TwoFactorAuthCodeEntryViewModel.provideFactory(
        assistedFactory = factory,
        isMobile = isMobile,
        contact = contact,
        isSignUp = isSignUp,
    )

    // If storeOwner already holds an instance of this class under the default key, that instance
    // is returned and the new arguments go unused. The default creation extras are passed only
    // when the owner supplies them.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = viewModelFactory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )
}
