package com.alvoria.directory_presentation.edit.email

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.directory_presentation.di.DirectoryViewModelFactoryProvider
import com.alvoria.email_domain.model.Email

import dagger.hilt.android.EntryPointAccessors

@Composable
fun editEmailViewModel(
    email: Email?,
    storeOwner: ViewModelStoreOwner,
): EditEmailViewModel {
    // Throws when no activity hosts the composition, which the Hilt entry point requires.
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors
        .fromActivity(
            activity = activity,
            entryPoint = DirectoryViewModelFactoryProvider::class.java,
        ).editEmailViewModelFactory()
    // Scoped to storeOwner, so email only seeds the first instance that store creates.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = EditEmailViewModel.provideFactory(factory, email),
    )
}
