/*
 * Gives composables a TermsAndConditionsViewModel scoped to the given store owner, taking the
 * assisted factory from the activity's Hilt entry point and passing in the url.
 */
@file:JvmName("TermsAndConditionsViewModelKt")

package com.alvoria.alvoria.screens.terms

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria.di.AppViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun termsAndConditionsViewModel(url: String, storeOwner: ViewModelStoreOwner): TermsAndConditionsViewModel {
    // The cast throws if the composition has no activity, since LocalActivity.current can be null.
    val activity = (LocalActivity.current as Activity)
    val factory = EntryPointAccessors.fromActivity(
        activity,
        AppViewModelFactoryProvider::class.java,
    ).termsAndConditionsViewModelFactory()
    // An instance already held by storeOwner is returned as is, so a later call with another url
    // keeps the first url.
    return viewModel(
        factory = TermsAndConditionsViewModel.provideFactory(factory, url),
        viewModelStoreOwner = storeOwner
    )
}
