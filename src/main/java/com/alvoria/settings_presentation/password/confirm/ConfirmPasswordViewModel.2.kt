package com.alvoria.settings_presentation.password.confirm

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.settings_presentation.di.SettingsViewModelFactoryProvider
import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason
import dagger.hilt.android.EntryPointAccessors

/**
 * Scopes the ViewModel to storeOwner rather than to the nearest owner in composition.
 */
@Composable
fun confirmPasswordViewModel(
    reason: ConfirmPasswordReason,
    storeOwner: ViewModelStoreOwner,
): ConfirmPasswordViewModel {
    // The cast throws when no Activity is available in composition.
    val viewModelFactory =
        EntryPointAccessors.fromActivity(
            LocalActivity.current as Activity,
            SettingsViewModelFactoryProvider::class.java,
        ).confirmPasswordViewModelFactory()

    // No key is given, so an instance already held by storeOwner is reused and a later reason is
    // ignored.
    return viewModel(
        factory =
            ConfirmPasswordViewModel.provideFactory(
                assistedFactory = viewModelFactory,
                reason = reason,
            ),
        viewModelStoreOwner = storeOwner,
        extras =
            storeOwner.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras else CreationExtras.Empty },
    )
}
