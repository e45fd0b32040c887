package com.alvoria.alvoria_onboarding_presentation.login.nhs.splash

import android.app.Activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature

import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun nhsLoginSplashViewModel(
    feature: AlvoriaFeature,
    storeOwner: ViewModelStoreOwner,
): NHSLoginSplashViewModel {
    // Throws ClassCastException if the composition's context is not an Activity itself (for
    // example a ContextWrapper), because the Hilt entry point is looked up per Activity.
    val context = LocalContext.current as Activity

    val alvoriaOnboardingEntryPoint = EntryPointAccessors
        .fromActivity(
            context,
            AlvoriaOnboardingViewModelFactoryProvider::class.java,
        )

    val alvoriaOnboardingViewModelFactory = alvoriaOnboardingEntryPoint.nhsLoginSplashViewModelFactory()

    // The ViewModel is scoped to storeOwner. The factory runs only when that owner has no instance
    // yet, so a later feature value does not reach an existing instance.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = NHSLoginSplashViewModel.provideFactory(
            assistedFactory = alvoriaOnboardingViewModelFactory,
            feature = feature,
        ),
    )
}
