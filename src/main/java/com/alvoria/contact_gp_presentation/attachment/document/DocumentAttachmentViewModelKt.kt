/*
 * Obtains a DocumentAttachmentViewModel in a composable, scoped to the given store owner. It
 * fetches the assisted factory from the Hilt entry point of the hosting activity and hands it,
 * with the caller's arguments, to provideFactory.
 */
package com.alvoria.contact_gp_presentation.attachment.document

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun documentAttachmentViewModel(
    attachmentId: Long,
    conversationUrl: String,
    filename: String,
    organisationId: Long,
    localUri: String,
    storeOwner: ViewModelStoreOwner,
): DocumentAttachmentViewModel {
    // This cast throws if the composition's context is not an Activity itself, for example a
    // wrapping context.
    val assistedFactory = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        ContactGpViewModelFactoryProvider::class.java
    ).documentAttachmentViewModelFactory()

    // If the store owner already holds a view model of this class, that instance is returned and
    // the factory is not called. New arguments therefore take effect only when the view model is
    // first created.
    return viewModel(
        modelClass = DocumentAttachmentViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = DocumentAttachmentViewModel.provideFactory(
            assistedFactory = assistedFactory,
            attachmentId = attachmentId,
            conversationUrl = conversationUrl,
            filename = filename,
            organisationId = organisationId,
            localUri = localUri
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            // Passing the owner's default extras keeps any saved state and other creation data
            // available to the view model.
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )
}
