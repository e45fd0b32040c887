/*
 * Resolves the attachment view model inside a composable. It fetches the Hilt entry point from the
 * current activity, wraps its assisted factory with the url, and stores the result in the given
 * store owner.
 */
@file:JvmName("ConversationAttachmentViewModelKt")

package com.alvoria.alvoria_web_presentation.attachment

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_web_presentation.di.AlvoriaWebViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
internal fun conversationAttachmentViewModel(
    url: String,
    storeOwner: ViewModelStoreOwner,
): ConversationAttachmentViewModel {
    val context = LocalActivity.current
    // Requires composition inside an Activity, because the cast throws when LocalActivity is null.
    val factory =
        ConversationAttachmentViewModel.provideFactory(
            assistedFactory =
                EntryPointAccessors.fromActivity(
                    activity = context as Activity,
                    entryPoint = AlvoriaWebViewModelFactoryProvider::class.java,
                ).conversationInboxViewModelFactory(),
            url = url,
        )
    // If the store owner already holds this view model, that instance is returned and the factory
    // is not used.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = factory,
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
    )
}
