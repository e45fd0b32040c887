package com.alvoria.nhs_auth_presentation.login

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.nhs_auth_presentation.di.NhsAuthViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun nhsLoginViewModel(
    feature: AlvoriaFeature,
    email: String,
    storeOwner: ViewModelStoreOwner,
): NHSLoginViewModel {
    // LocalActivity.current is null outside an Activity, and this cast then throws instead of
    // returning null.
    val activity = LocalActivity.current as Activity
    val factory =
        EntryPointAccessors
            .fromActivity(activity, NhsAuthViewModelFactoryProvider::class.java)
            .nhsLoginViewModelFactory()

    val composeFactory =
        NHSLoginViewModel.provideFactory(
            factory,
            feature,
            email,
        )
    // Uses the owner's default creation extras when it offers them, otherwise none.
    val extras =
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    // The instance is cached per class in storeOwner, so feature and email take effect only when
    // it is first created. Later calls with other values get the existing model.
    return viewModel(
        modelClass = NHSLoginViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = composeFactory,
        extras = extras,
    )
}
