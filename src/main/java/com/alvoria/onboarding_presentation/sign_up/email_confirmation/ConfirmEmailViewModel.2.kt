package com.alvoria.onboarding_presentation.sign_up.email_confirmation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.onboarding_presentation.di.OnboardingViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun confirmEmailViewModel(
    canResend: Boolean,
    storeOwner: ViewModelStoreOwner,
): ConfirmEmailViewModel {
    // The cast throws if no Activity is provided, since the entry point needs one.
    val activity = LocalActivity.current as Activity
    val factoryProvider =
        EntryPointAccessors.fromActivity(
            activity,
            OnboardingViewModelFactoryProvider::class.java,
        )
    val factory = factoryProvider.confirmEmailViewModelFactory()
    // An existing view model in this store is reused, so canResend only takes effect when it is
    // first created.
    return viewModel(
        storeOwner = storeOwner,
        factory = ConfirmEmailViewModel.provideFactory(factory, canResend),
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
    )
}
