/*
 * Builds a PasswordLoginViewModel inside a composable: it fetches the assisted factory from the
 * current activity's Hilt entry point, then passes it with the feature and email to provideFactory
 * to create the view model.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import dagger.hilt.android.EntryPointAccessors

@Composable
fun passwordLoginViewModel(
    feature: AlvoriaFeature,
    email: String,
    storeOwner: ViewModelStoreOwner,
): PasswordLoginViewModel {
    // The cast throws if the composition has no activity, because LocalActivity.current is null in
    // that case.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors
        .fromActivity(
            activity,
            AlvoriaOnboardingViewModelFactoryProvider::class.java
        )
        .passwordLoginViewModelFactory()
    // The view model is scoped to storeOwner, so if one is already stored there it is returned as
    // is, and the feature and email passed in are not applied.
    return viewModel(
        modelClass = PasswordLoginViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = PasswordLoginViewModel.provideFactory(
            assistedFactory = factory,
            feature = feature,
            email = email
        ),
    )
}
