/*
 * Builds or retrieves a TutorialViewModel scoped to the given store owner from a composable. It
 * takes the assisted factory from the current activity's Hilt entry point and wraps it with the
 * type and origin. It passes the owner's default creation extras when the owner offers them,
 * otherwise empty extras.
 */
@file:JvmName("TutorialViewModelKt")

package com.alvoria.walkthrough_presentation.tutorial

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.walkthrough_domain.model.TutorialType
import com.alvoria.walkthrough_presentation.di.WalkthroughViewModelFactoryProvider

import dagger.hilt.android.EntryPointAccessors

@Composable
fun tutorialViewModel(
    type: TutorialType,
    origin: TutorialOrigin,
    storeOwner: ViewModelStoreOwner
): TutorialViewModel {
    val factory = EntryPointAccessors.fromActivity(
        LocalActivity.current as Activity,
        WalkthroughViewModelFactoryProvider::class.java
    ).tutorialViewModelFactory()

    val providedFactory = TutorialViewModel.provideFactory(factory, type, origin)

    // If storeOwner already holds a TutorialViewModel, that instance is returned and the factory
    // is not used, so a later type or origin has no effect for that owner.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = providedFactory,
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    )
}
