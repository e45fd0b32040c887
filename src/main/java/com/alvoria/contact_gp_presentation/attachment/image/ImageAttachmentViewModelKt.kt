/*
 * Obtains an ImageAttachmentViewModel in a composable, scoped to the given store owner. It takes
 * the assisted factory from the activity's Hilt entry point and wraps it with provideFactory.
 */
package com.alvoria.contact_gp_presentation.attachment.image

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import dagger.hilt.android.EntryPointAccessors

@Composable
fun imageAttachmentViewModel(
    image: ByteArray,
    message: ClinicianMessage,
    storeOwner: ViewModelStoreOwner
): ImageAttachmentViewModel {
    // This cast throws unless the current composition context is an Activity.
    val assistedFactory = EntryPointAccessors.fromActivity(
        LocalContext.current as Activity,
        ContactGpViewModelFactoryProvider::class.java
    ).imageAttachmentViewModelFactory()

    // An instance already stored under this owner is reused, so a different image or message
    // passed later is ignored.
    return viewModel(
        modelClass = ImageAttachmentViewModel::class,
        viewModelStoreOwner = storeOwner,
        factory = ImageAttachmentViewModel.provideFactory(
            assistedFactory = assistedFactory,
            image = image,
            message = message
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            // Passing the owner's default extras keeps its creation data available.
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )
}
