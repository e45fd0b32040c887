/*
 * Composable helper that returns the unknown-account-status view model for a feature, scoped to
 * the given store owner. It takes the assisted factory from a Hilt entry point on the hosting
 * activity and wraps it with the feature. It then asks the lifecycle library for the view model in
 * storeOwner's store, so an instance already stored is reused and the feature takes effect only on
 * first creation.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun unknownAccountStatusSplashViewModel(
    feature: AlvoriaFeature,
    storeOwner: ViewModelStoreOwner,
): UnknownAlvoriaAccountStatusViewModel {
    // The cast below throws ClassCastException when the composition's context is not an Activity
    // itself.
    val context: Context = LocalContext.current
    val factory =
        EntryPointAccessors
            .fromActivity(
                context as Activity,
                AlvoriaOnboardingViewModelFactoryProvider::class.java,
            ).unknownAccountStatusSplashViewModel()
    val factoryWithFeature =
        UnknownAlvoriaAccountStatusViewModel.provideFactory(
            assistedFactory = factory,
            feature = feature,
        )
    // Passes the owner's default creation extras when it offers them, and otherwise passes none.
    val creationExtras =
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    return viewModel(
        modelClass = UnknownAlvoriaAccountStatusViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = factoryWithFeature,
        extras = creationExtras,
    )
}
