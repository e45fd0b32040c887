/*
 * Gets the NHS login ViewModel for Compose. It takes the assisted factory from the hosting
 * Activity's Hilt entry point, wraps it with provideFactory and asks the given store owner for the
 * instance.
 */
@file:JvmName("NHSLoginViewModelKt")

package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import android.app.Activity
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
fun nhsLoginViewModel(conversationUrl: String, isSignUp: Boolean, feature: AlvoriaFeature,
                      storeOwner: ViewModelStoreOwner): NHSLoginViewModel {
    val localContext = LocalContext.current
    // The cast throws if the local context is not an Activity.
    val factory = EntryPointAccessors.fromActivity(
        localContext as Activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java
    ).nhsLoginViewModelFactory()

    val factoryProvider = NHSLoginViewModel
        .provideFactory(factory, conversationUrl, isSignUp, feature)

    // The store owner caches the instance, so the arguments apply only when it is first created.
    return viewModel<NHSLoginViewModel>(
        viewModelStoreOwner = storeOwner,
        factory=factoryProvider,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
}
